package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The pending second-factor sign-ins by id, and the second-factor assertions by id. */
public final class ResolverRegistry implements AuthResolver {
    public static final Map<String, ResolverSession> sessions = new ConcurrentHashMap<>();
    public static final Map<String, Object> assertions = new ConcurrentHashMap<>();
}
