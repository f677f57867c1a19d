/* A byte array read from position up to limit, with the line and string reads the WebVTT and
 * transport-stream parsers use. */
package unnamed;

import java.nio.charset.Charset;

public final class ParsableBytes {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException();
        }
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public void readBytes(byte[] dst, int offset, int length) {
        System.arraycopy(data, position, dst, offset, length);
        position += length;
    }

    public String readString(int length, Charset charset) {
        String s = new String(data, position, length, charset);
        position += length;
        return s;
    }

    // The text up to the next CR, LF or CRLF (consumed, not returned); null only when no bytes are
    // left. A UTF-8 byte order mark where the line starts is skipped.
    public String readLine(Charset charset) {
        if (bytesLeft() == 0) {
            return null;
        }
        if (bytesLeft() >= 3 && (data[position] & 0xFF) == 0xEF && (data[position + 1] & 0xFF) == 0xBB && (data[position + 2] & 0xFF) == 0xBF) {
            position += 3;
        }
        int end = position;
        while (end < limit && data[end] != '\r' && data[end] != '\n') {
            end++;
        }
        String line = readString(end - position, charset);
        if (position < limit && data[position] == '\r') {
            position++;
        }
        if (position < limit && data[position] == '\n') {
            position++;
        }
        return line;
    }
}
