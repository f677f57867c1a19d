package unnamed;

import com.google.crypto.tink.KeyManager;
import com.google.crypto.tink.Registry;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/*
 * Key managers by type URL. Tink's Registry takes managers of Tink's primitives only, so those of
 * others (LegacyPrimitive) are registered here; other type URLs go to Tink's Registry.
 */
public final class PrimitiveRegistry {
    public static final PrimitiveRegistry GLOBAL = new PrimitiveRegistry();
    private final Map<String, LegacyKeyManager> managers = new ConcurrentHashMap<>();

    public void registerKeyManager(String typeUrl, LegacyKeyManager manager) {
        managers.put(typeUrl, manager);
    }

    public LegacyKeyManager getKeyManager(Class<?> primitiveClass, String typeUrl) throws GeneralSecurityException {
        LegacyKeyManager manager = managers.get(typeUrl);
        if (manager != null) {
            return manager;
        }
        KeyManager<?> tinkManager = Registry.getKeyManager(typeUrl, primitiveClass);
        return serializedKey -> tinkManager.getPrimitive(serializedKey.bytes);
    }
}
