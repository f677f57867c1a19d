/*
 * fromProto returns the HmacHashType whose name equals the proto enum's name, so SHA256 maps to
 * SHA256, and any enum without a match throws GeneralSecurityException. toVariant maps RAW to
 * NO_PREFIX and every other prefix to the KeyVariant of the same name; valueOf throws
 * IllegalArgumentException if no such KeyVariant exists.
 */
package unnamed;

import com.google.crypto.tink.proto.HashType;

import java.security.GeneralSecurityException;

/* HMAC proto values to the key model: HASH_TYPES converts hash enums, toVariant output prefixes. */
public final class HmacProtoConverter {
    public static final HmacProtoConverter HASH_TYPES = new HmacProtoConverter();

    public HmacHashType fromProto(HashType hash) throws GeneralSecurityException {
        for (HmacHashType type : HmacHashType.values()) {
            if (type.name().equals(hash.name())) {
                return type;
            }
        }
        throw new GeneralSecurityException("Unable to convert proto enum: " + hash);
    }

    public static KeyVariant toVariant(OutputPrefix prefix) {
        return prefix == OutputPrefix.RAW ? KeyVariant.NO_PREFIX : KeyVariant.valueOf(prefix.name());
    }
}
