/*
 * Callback whose createPair takes no arguments and returns an untyped object.
 */
package unnamed;

public interface ValueSupplier {
    Object createPair();
}
