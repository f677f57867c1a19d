/*
 * Holds one boolean, partial, fixed at construction and read through isPartial.
 */
package unnamed;

public final class StateUpdate {
    public final boolean partial;

    public StateUpdate(boolean partial) {
        this.partial = partial;
    }

    public boolean isPartial() {
        return partial;
    }
}
