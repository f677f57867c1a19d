package unnamed;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;

/* Builds a key; kind 15, the only one used, an HMAC key through Tink, which checks it against its parameters. */
public final class KeyAssembler {
    public TaggedHolder keyBytes;
    public Integer idRequirement;
    public HmacParams parameters;

    public KeyAssembler(int kind) {
    }

    public CryptoKey build() throws GeneralSecurityException {
        byte[] bytes = ((ImmutableBytes) keyBytes.holder).toByteArray();
        return new HmacKeyValue(HmacKey.builder().setParameters(parameters.parameters)
                .setKeyBytes(SecretBytes.copyFrom(bytes, InsecureSecretKeyAccess.get())).setIdRequirement(idRequirement).build());
    }
}
