/*
 * A source of sized slots up to maxSize; subclasses tell a value's size and hear of each update.
 */
package unnamed;

public class BaseSlotSource {
    public final long maxSize;

    public BaseSlotSource(long maxSize) {
        this.maxSize = maxSize;
    }

    public int getSize(Object value) {
        return 1;
    }

    public void onUpdate(Object key, Object value) {
    }
}
