/*
 * Immutable byte holder over a ByteString. copyFrom copies the slice at offset for length bytes
 * into a new LiteralProtoBytes, and a bad range throws IndexOutOfBoundsException. toByteArray
 * returns a fresh copy on each call.
 */
package unnamed;

import com.google.protobuf.ByteString;

/* An immutable byte string: protobuf's ByteString, which it wraps. */
public class ProtoBytes {
    public final ByteString bytes;

    /**
     * The constructor is package-private, so callers outside the package get instances through
     * copyFrom.
     */
    ProtoBytes(ByteString bytes) {
        this.bytes = bytes;
    }

    public static LiteralProtoBytes copyFrom(byte[] bytes, int offset, int length) {
        return new LiteralProtoBytes(ByteString.copyFrom(bytes, offset, length));
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }

    public int size() {
        return bytes.size();
    }
}
