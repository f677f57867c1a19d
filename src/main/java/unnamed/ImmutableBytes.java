/*
 * A ProtoBytes value built from a copy of the caller's array, so later edits to that array don't
 * reach it.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class ImmutableBytes extends ProtoBytes {
    ImmutableBytes(ByteString bytes) {
        super(bytes);
    }

    public static ImmutableBytes copyOf(byte[] bytes) {
        return new ImmutableBytes(ByteString.copyFrom(bytes));
    }

    public byte[] toBytes() {
        return toByteArray();
    }
}
