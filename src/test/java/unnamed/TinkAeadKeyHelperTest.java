/*
 * JUnit tests for TinkAeadKeyHelper, whose constructor integer picks the behaviour under test:
 * kind 0 decrypts ChaCha20-Poly1305, serializes XAES-GCM keys and AES-CMAC parameters, parses HMAC
 * keys and builds ECIES encrypters; kinds 3 and 5 parse HPKE public and ECIES private keys; kind 1
 * builds primitives through a registered key manager; kinds 6 and 2 remap task outcomes.
 * Ciphertexts come from Tink's own ChaCha20-Poly1305 through seal and are read back through open.
 * Keys come from Tink's serializers through record, so parsing is checked against real Tink
 * output. One test edits the global JCE provider list and restores it in a finally block.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.crypto.tink.HybridEncrypt;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.internal.InsecureNonceChaCha20Poly1305;
import com.google.crypto.tink.hybrid.*;
import com.google.crypto.tink.hybrid.subtle.EciesProtoSerialization;
import com.google.crypto.tink.hybrid.subtle.HpkeProtoSerialization;
import com.google.crypto.tink.proto.EciesAeadHkdfPrivateKey;
import com.google.crypto.tink.proto.EciesAeadHkdfPublicKey;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.proto.HpkePublicKey;
import com.google.crypto.tink.proto.XAesGcmKey;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridDecrypt;
import com.google.crypto.tink.subtle.X25519;
import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.AEADBadTagException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class TinkAeadKeyHelperTest {
    private static final Class<GeneralSecurityException> GSE = GeneralSecurityException.class;
    /**
     * Tink type URL prefix; each test appends the proto message name, such as XAesGcmKey.
     */
    private static final String URL = "type.googleapis.com/google.crypto.tink.";
    private static final Class<IllegalArgumentException> IAE = IllegalArgumentException.class;
    /**
     * 32 ASCII bytes, the key length getKeyLength reports; seal always encrypts with this key.
     */
    private static final byte[] KEY = "a ChaCha20-Poly1305 key of 32 B.".getBytes();
    /**
     * 12 ASCII bytes, the only nonce length decrypt accepts.
     */
    private static final byte[] NONCE = "twelve bytes".getBytes();
    private static final byte[] AD = {7, 7};
    private static final byte[] PLAIN = "plain text".getBytes();

    @BeforeClass
    public static void setUp() throws GeneralSecurityException {
        // Registers the hybrid key managers once before any test, so KeysetHandle.generateNew can
        // build the HPKE and ECIES keys used below.
        HybridConfig.register();
    }

    /**
     * Catches any Exception, then requires the exact class through assertSame, so a subclass fails
     * the check. The message must also match exactly.
     */
    private static void assertFails(Class<? extends Exception> type, String message, ThrowingRunnable run) {
        Exception e = assertThrows(Exception.class, run);
        assertSame(type, e.getClass());
        assertEquals(message, e.getMessage());
    }

    /**
     * Uses a fresh kind-0 helper on every call. The helper must skip offset bytes before the
     * sealed data.
     */
    private static byte[] open(byte[] key, byte[] nonce, byte[] ciphertext, int offset, byte[] ad) throws GeneralSecurityException {
        return new TinkAeadKeyHelper(0).decrypt(key, nonce, ciphertext, offset, ad);
    }

    /**
     * Puts offset zero bytes in front of the sealed bytes. Example: 10 plain bytes seal to 26
     * bytes (16 of them tag), so with offset 3 the result is 29 bytes.
     */
    private static byte[] seal(byte[] plaintext, byte[] ad, int offset) throws GeneralSecurityException {
        byte[] sealed = new InsecureNonceChaCha20Poly1305(KEY).encrypt(NONCE, plaintext, ad);
        byte[] out = new byte[offset + sealed.length];
        System.arraycopy(sealed, 0, out, offset, sealed.length);
        return out;
    }

    /**
     * Runs the same checks on whichever cipher path is active: additional data with an offset,
     * empty additional data, empty plaintext, a tampered tag and a short input.
     */
    private static void assertOpens() throws GeneralSecurityException {
        assertArrayEquals(PLAIN, open(KEY, NONCE, seal(PLAIN, AD, 3), 3, AD));
        assertArrayEquals(PLAIN, open(KEY, NONCE, seal(PLAIN, new byte[0], 0), 0, new byte[0]));
        assertArrayEquals(new byte[0], open(KEY, NONCE, seal(new byte[0], AD, 4), 4, AD));
        byte[] changed = seal(PLAIN, AD, 0);
        // Flips one bit of the last tag byte, so authentication must fail with
        // AEADBadTagException.
        changed[changed.length - 1] ^= 1;
        assertThrows(AEADBadTagException.class, () -> open(KEY, NONCE, changed, 0, AD));
        // 19 bytes minus the offset of 4 leaves 15, fewer than the 16-byte tag.
        assertFails(GSE, "ciphertext too short", () -> open(KEY, NONCE, new byte[19], 4, AD));
    }

    @Test
    public void decryptOpensChaChaOnTheJceAndThePureJavaPath() throws GeneralSecurityException {
        assertOpens();
        assertFails(GSE, "nonce length must be 12 bytes.", () -> open(KEY, new byte[8], seal(PLAIN, AD, 0), 0, AD));
        // Takes a snapshot of the full provider list first, because the removal below loses each
        // removed provider's position.
        Provider[] providers = Security.getProviders();
        // Removes every provider that offers Cipher.ChaCha20-Poly1305, so the second assertOpens
        // runs with no JCE cipher for this algorithm.
        for (Provider provider : Security.getProviders("Cipher.ChaCha20-Poly1305")) {
            Security.removeProvider(provider.getName());
        }
        try {
            assertOpens();
        } finally {
            // Re-inserts only the providers still missing, at their old 1-based position i + 1, so
            // later tests see the original order.
            for (int i = 0; i < providers.length; i++) {
                if (Security.getProvider(providers[i].getName()) == null) {
                    Security.insertProviderAt(providers[i], i + 1);
                }
            }
        }
        // The exception class and message are checked only after the providers are back.
        assertFails(InvalidAlgorithmParameterException.class, "Unexpected key length: 32", () -> open(new byte[16], NONCE, seal(PLAIN, AD, 0), 0, AD));
    }

    /**
     * Wraps KEY in an XAES-GCM key with salt size 12, the given variant and the given id
     * requirement, then serializes it with kind 0.
     */
    private static KeySerializationRecord xaes(KeyVariant variant, Integer id) throws GeneralSecurityException {
        return new TinkAeadKeyHelper(0).serializeKey(new XAesGcmKeyData(new SecretKeyBytes(ImmutableBytes.copyOf(KEY)), new XAesGcmParams(12, variant), id));
    }

    @Test
    public void serializeKeyWritesXAesGcmKeyProto() throws Exception {
        KeySerializationRecord record = xaes(KeyVariant.TINK, 42);
        assertEquals(URL + "XAesGcmKey", record.typeUrl);
        assertSame(KeyMaterialKind.SYMMETRIC, record.kind);
        assertSame(OutputPrefix.TINK, record.outputPrefix);
        assertEquals(Integer.valueOf(42), record.idRequirement);
        // The record's value bytes must parse as Tink's XAesGcmKey proto, carrying both the key
        // bytes and the salt size.
        XAesGcmKey proto = XAesGcmKey.parseFrom(record.value.bytes);
        assertArrayEquals(KEY, proto.getKeyValue().toByteArray());
        assertEquals(12, proto.getParams().getSaltSize());
        // NO_PREFIX maps to RAW, while CRUNCHY has no mapping and is refused.
        assertSame(OutputPrefix.RAW, xaes(KeyVariant.NO_PREFIX, null).outputPrefix);
        assertFails(GSE, "Unable to serialize variant: CRUNCHY", () -> xaes(KeyVariant.CRUNCHY, 1));
    }

    /**
     * Converts Tink's ProtoKeySerialization into the project's record by mapping the enums by
     * name, so parseKey receives exactly what Tink writes.
     */
    private static KeySerializationRecord record(ProtoKeySerialization s) throws GeneralSecurityException {
        return KeySerializationRecord.create(s.getTypeUrl(), s.getValue().toByteArray(), KeyMaterialKind.valueOf(s.getKeyMaterialType().toString()),
                OutputPrefix.valueOf(s.getOutputPrefixType().toString()), s.getIdRequirementOrNull());
    }

    private static EciesPrivateKey p256Key() throws GeneralSecurityException {
        return (EciesPrivateKey) KeysetHandle.generateNew(PredefinedHybridParameters.ECIES_P256_HKDF_HMAC_SHA256_AES128_GCM).getPrimary().getKey();
    }

    /**
     * Builds an X25519 ECIES key with an XChaCha20-Poly1305 DEM by hand, deriving the public key
     * from a fresh private key. The null id requirement means the key has no prefix.
     */
    private static EciesPrivateKey x25519Key() throws GeneralSecurityException {
        EciesParameters params = EciesParameters.builder().setCurveType(EciesParameters.CurveType.X25519).setHashType(EciesParameters.HashType.SHA256)
                .setDemParameters(XChaCha20Poly1305Parameters.create()).build();
        byte[] secret = X25519.generatePrivateKey();
        EciesPublicKey publicKey = EciesPublicKey.createForCurveX25519(params, Bytes.copyFrom(X25519.publicFromPrivate(secret)), null);
        return EciesPrivateKey.createForCurveX25519(publicKey, SecretBytes.copyFrom(secret, InsecureSecretKeyAccess.get()));
    }

    @Test
    public void parseKeyRebuildsHpkeEciesAndHmacKeys() throws Exception {
        HpkePrivateKey hpke = (HpkePrivateKey) KeysetHandle.generateNew(PredefinedHybridParameters.HPKE_P256_HKDF_SHA256_AES_128_GCM).getPrimary().getKey();
        CryptoKey parsed = new TinkAeadKeyHelper(3).parseKey(record(HpkeProtoSerialization.serializePublicKey(hpke.getPublicKey(), null)));
        assertTrue(((HpkePublicKeyValue) parsed).key.equalsKey(hpke.getPublicKey()));
        // Both curves go through the same round trip, and equalsKey compares the parsed key with
        // the one that was serialized.
        for (EciesPrivateKey ecies : new EciesPrivateKey[] {p256Key(), x25519Key()}) {
            parsed = new TinkAeadKeyHelper(5).parseKey(record(EciesProtoSerialization.serializePrivateKey(ecies, InsecureSecretKeyAccess.get())));
            assertTrue(((EciesPrivateKeyValue) parsed).key.equalsKey(ecies));
        }
        // Uses the first 20 bytes of KEY with SHA512 and 24-byte tags. The record supplies the
        // LEGACY prefix and id 3, which must reach the parsed key's parameters.
        HmacKey hmac = HmacKey.newBuilder().setKeyValue(ByteString.copyFrom(KEY, 0, 20)).setParams(HmacParams.newBuilder().setHash(HashType.SHA512).setTagSize(24)).build();
        parsed = new TinkAeadKeyHelper(0).parseKey(KeySerializationRecord.create(URL + "HmacKey", hmac.toByteArray(), KeyMaterialKind.SYMMETRIC, OutputPrefix.LEGACY, 3));
        com.google.crypto.tink.mac.HmacKey key = ((HmacKeyValue) parsed).key;
        assertEquals("HMAC Parameters (variant: LEGACY, hashType: SHA512, 24-byte tags, and 20-byte key)", key.getParameters().toString());
        assertEquals(Integer.valueOf(3), key.getIdRequirementOrNull());
    }

    /**
     * Always builds an ASYMMETRIC_PRIVATE, RAW record with no id. It returns a runnable so that
     * parse errors are thrown inside assertFails.
     */
    private static ThrowingRunnable parse(int kind, String type, byte[] value) throws GeneralSecurityException {
        KeySerializationRecord record = KeySerializationRecord.create(URL + type, value, KeyMaterialKind.ASYMMETRIC_PRIVATE, OutputPrefix.RAW, null);
        return () -> new TinkAeadKeyHelper(kind).parseKey(record);
    }

    @Test
    public void parseKeyRefusesOtherVersionsTypeUrlsAndBytes() throws Exception {
        String version = "Only version 0 keys are accepted";
        assertFails(GSE, version, parse(3, "HpkePublicKey", HpkePublicKey.newBuilder().setVersion(1).build().toByteArray()));
        EciesAeadHkdfPrivateKey ecies = EciesAeadHkdfPrivateKey.newBuilder().setPublicKey(EciesAeadHkdfPublicKey.newBuilder().setVersion(1)).build();
        assertFails(GSE, version, parse(5, "EciesAeadHkdfPrivateKey", ecies.toByteArray()));
        assertFails(GSE, version, parse(0, "HmacKey", HmacKey.newBuilder().setVersion(2).build().toByteArray()));
        String wrong = "Wrong type URL in call to ";
        // A type URL that does not match the kind gives an IllegalArgumentException naming the
        // Tink parser and the URL it got.
        assertFails(IAE, wrong + "HpkeProtoSerialization.parsePublicKey: " + URL + "HmacKey", parse(3, "HmacKey", new byte[0]));
        assertFails(IAE, wrong + "EciesProtoSerialization.parsePrivateKey: " + URL + "HmacKey", parse(5, "HmacKey", new byte[0]));
        assertFails(IAE, wrong + "HmacProtoSerialization.parseKey", parse(0, "HpkePublicKey", new byte[0]));
        // Protobuf field 1 with length-delimited wire type declares 5 bytes, but none follow, so
        // every parser fails on truncated input.
        byte[] malformed = {0x0a, 5};
        assertFails(GSE, "Parsing HpkePublicKey failed", parse(3, "HpkePublicKey", malformed));
        assertFails(GSE, "Parsing EcdsaPrivateKey failed", parse(5, "EciesAeadHkdfPrivateKey", malformed));
        assertFails(GSE, "Parsing HmacKey failed", parse(0, "HmacKey", malformed));
    }

    @Test
    public void serializeParametersWritesAesCmacKeyFormat() throws Exception {
        ParametersSerializationRecord record = new TinkAeadKeyHelper(0).serializeParameters(new AesCmacParams(32, 16, KeyVariant.TINK));
        assertEquals(URL + "AesCmacKey", record.typeUrl);
        assertSame(OutputPrefix.TINK, record.outputPrefix);
        // Field 1 holds varint 32. Field 2 holds 2 bytes that nest field 1 with varint 16.
        assertArrayEquals(new byte[] {8, 32, 0x12, 2, 8, 16}, record.value.toByteArray());
        assertSame(OutputPrefix.RAW, new TinkAeadKeyHelper(0).serializeParameters(new AesCmacParams(16, 10, KeyVariant.NO_PREFIX)).outputPrefix);
    }

    @Test
    public void thenRemapsTaskOutcomes() {
        // For kind 6, a failure coded ERROR_INTERNAL_SUCCESS_SIGN_OUT becomes a success with a
        // null result.
        TinkAeadKeyHelper signOut = new TinkAeadKeyHelper(6);
        TaskResult done = (TaskResult) signOut.then(TaskResults.failed(new CodedException("ERROR_INTERNAL_SUCCESS_SIGN_OUT", "signed out")));
        assertTrue(done.isSuccessful());
        assertNull(done.getResult());
        // Any other failure, and any success, comes back as the same task object.
        for (TaskResult task : new TaskResult[] {TaskResults.failed(new CodedException("ERROR_USER_DISABLED", "m")), TaskResults.succeeded("v")}) {
            assertSame(task, signOut.then(task));
        }
        // For kind 2, a success is replaced by one with a null result, and a plain failure is
        // wrapped as INTERNAL_ERROR keeping its message.
        TinkAeadKeyHelper other = new TinkAeadKeyHelper(2);
        done = (TaskResult) other.then(TaskResults.succeeded("v"));
        assertTrue(done.isSuccessful());
        assertNull(done.getResult());
        CodedException e = (CodedException) ((TaskResult) other.then(TaskResults.failed(new IOException("disk full")))).getException();
        assertEquals("INTERNAL_ERROR", e.code);
        assertEquals("disk full", e.getMessage());
        // A failure with a null message becomes a coded failure with an empty message.
        assertEquals("", ((TaskResult) other.then(TaskResults.failed(new IOException()))).getException().getMessage());
    }

    @Test
    public void describesChaCha20Poly1305() {
        assertEquals(32, new TinkAeadKeyHelper(0).getKeyLength());
        assertArrayEquals(new byte[] {0, 3}, new TinkAeadKeyHelper(0).getAlgorithmId());
    }

    @Test
    public void constructPrimitiveMakesEciesEncrypter() throws Exception {
        EciesPrivateKey key = p256Key();
        // The encrypter is checked by decrypting its output with Tink's ECIES decrypter for the
        // matching private key.
        HybridEncrypt encrypter = (HybridEncrypt) new TinkAeadKeyHelper(0).constructPrimitive(new EciesPublicKeyValue(key.getPublicKey()));
        assertArrayEquals(PLAIN, EciesAeadHkdfHybridDecrypt.create(key).decrypt(encrypter.encrypt(PLAIN, AD), AD));
    }

    @Test
    public void constructPrimitiveKind1UsesTheRegisteredKeyManager() throws Exception {
        String url = "type.googleapis.com/test.LegacyKey";
        LegacyProtoKey key = new LegacyProtoKey(KeySerializationRecord.create(url, new byte[] {4, 2}, KeyMaterialKind.SYMMETRIC, OutputPrefix.TINK, 9));
        TinkAeadKeyHelper helper = new TinkAeadKeyHelper(1);
        // Before any key manager is registered for this URL, kind 1 fails with Tink's registration
        // error.
        assertFails(GSE, "No key manager found for key type " + url + ", see https://developers.google.com/tink/faq/registration_errors", () -> helper.constructPrimitive(key));
        List<ProtoBytes> seen = new ArrayList<>();
        LegacyPrimitive made = new LegacyPrimitive() { };
        PrimitiveRegistry.GLOBAL.registerKeyManager(url, serializedKey -> {
            seen.add(serializedKey);
            return made;
        });
        LegacyPrimitiveWrapper wrapper = (LegacyPrimitiveWrapper) helper.constructPrimitive(key);
        assertSame(made, wrapper.primitive);
        // TINK prefix: a 1 byte, then id 9 as a 4-byte big-endian integer.
        assertArrayEquals(new byte[] {1, 0, 0, 0, 9}, wrapper.outputPrefix);
        // The key manager receives only the record's value bytes, not the whole record.
        assertArrayEquals(new byte[] {4, 2}, seen.get(0).toByteArray());
    }
}
