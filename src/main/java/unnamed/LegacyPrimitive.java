/*
 * Interface with no methods; implementations share only the type.
 */
package unnamed;

public interface LegacyPrimitive {
}
