/*
 * Holds one int size, fixed at construction and read through size().
 */
package unnamed;

public final class SlotValue {
    public final int size;

    public SlotValue(int size) {
        this.size = size;
    }

    public int size() {
        return this.size;
    }
}
