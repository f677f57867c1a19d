/*
 * A TrackKey built from an int index, adding nothing of its own.
 */
package unnamed;

public final class SubtrackKey extends TrackKey {
    public SubtrackKey(int index) {
        super(index);
    }
}
