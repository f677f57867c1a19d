/* Reads bit fields, most significant bit first, from a byte array. */
package unnamed;

public final class BitReader {
    public final byte[] data;
    private int bitPosition;

    // limitBytes is how much of data the caller fills; reads are not bounded by it.
    public BitReader(int limitBytes, byte[] data) {
        this.data = data;
    }

    public void setPosition(int bitPosition) {
        this.bitPosition = bitPosition;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            value = value << 1 | (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
        }
        return value;
    }
}
