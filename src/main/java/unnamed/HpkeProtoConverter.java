/*
 * Turns HPKE protobuf parameters and raw public keys into Tink's key model. Parameters go through
 * Tink's proto-parameter parser. Public keys are re-encoded to the fixed width Tink expects for
 * the KEM.
 */
package unnamed;

import com.google.crypto.tink.ProtoParametersSerialization;
import com.google.crypto.tink.hybrid.HpkeParameters;
import com.google.crypto.tink.hybrid.internal.HpkeUtil;
import com.google.crypto.tink.hybrid.subtle.HpkeProtoSerialization;
import com.google.crypto.tink.proto.HpkeKeyFormat;

import java.security.GeneralSecurityException;

/* HPKE proto values to the key model, through Tink. */
public final class HpkeProtoConverter {
    public static HpkeParams toParameters(OutputPrefix prefix, com.google.crypto.tink.proto.HpkeParams params) throws GeneralSecurityException {
        // Tink's parser reads parameters from a serialized HpkeKeyFormat under the private-key
        // type URL, so the bare params are wrapped in one first; the prefix supplies the output
        // prefix type.
        HpkeKeyFormat format = HpkeKeyFormat.newBuilder().setParams(params).build();
        return new HpkeParams(HpkeProtoSerialization.parseParameters(ProtoParametersSerialization.create(
                "type.googleapis.com/google.crypto.tink.HpkePrivateKey", prefix.tink, format.toByteString())));
    }

    /** The public key as a big-endian number of the KEM's fixed encoded length. */
    public static ImmutableBytes encodePublicKey(HpkeParameters.KemId kem, byte[] publicKey) throws GeneralSecurityException {
        // Tink pads the number with leading zeros to the KEM's length and throws
        // GeneralSecurityException when it needs more bytes; for example, a 31-byte value for a
        // 32-byte KEM gains one zero byte in front.
        return ImmutableBytes.copyOf(com.google.crypto.tink.internal.BigIntegerEncoding.toBigEndianBytesOfFixedLength(
                BigIntegerEncoding.fromBytes(publicKey), HpkeUtil.getEncodedPublicKeyLength(kem)));
    }
}
