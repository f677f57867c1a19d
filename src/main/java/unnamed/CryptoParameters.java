/*
 * An abstract class declaring no members; only subclasses can be instantiated.
 */
package unnamed;

public abstract class CryptoParameters {
}
