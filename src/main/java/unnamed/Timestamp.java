/*
 * Immutable non-negative long time value with a shared zero instance.
 */
package unnamed;

public final class Timestamp {
    public static final Timestamp ZERO = new Timestamp(0);
    public final long value;

    public Timestamp(long value) {
        Conditions.require(value >= 0);
        this.value = value;
    }
}
