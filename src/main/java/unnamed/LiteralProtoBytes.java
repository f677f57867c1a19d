/*
 * ProtoBytes subclass adding only a package-private constructor over a ByteString.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class LiteralProtoBytes extends ProtoBytes {
    LiteralProtoBytes(ByteString bytes) {
        super(bytes);
    }
}
