/* An int key, equal to another of the same class and index. */
package unnamed;

public class TrackKey {
    public final int index;

    public TrackKey(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((TrackKey) other).index == index;
    }

    @Override
    public int hashCode() {
        return index;
    }
}
