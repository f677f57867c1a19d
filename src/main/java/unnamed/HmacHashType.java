/*
 * HMAC hash functions, each mapped to Tink's HashType of the same name; HmacProtoConverter matches
 * these constants by name.
 */
package unnamed;

import com.google.crypto.tink.mac.HmacParameters.HashType;

public enum HmacHashType {
    SHA1(HashType.SHA1), SHA224(HashType.SHA224), SHA256(HashType.SHA256), SHA384(HashType.SHA384), SHA512(HashType.SHA512);

    public final HashType tink;

    HmacHashType(HashType tink) {
        this.tink = tink;
    }
}
