/*
 * A Failures subclass that only records the int kind it was built with.
 */
package unnamed;

public final class Checks extends Failures {
    public final int kind;

    public Checks(int kind) {
        this.kind = kind;
    }
}
