/*
 * Checks an index against a size, naming the failed bound, and returns the index for inline use.
 */
package unnamed;

public final class IndexChecks {
    public static int checkElementIndex(int index, int size) {
        if (index < 0) {
            throw new IndexOutOfBoundsException("index (" + index + ") must not be negative");
        }
        // With size 0, every index is rejected here.
        if (index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }
}
