/*
 * Callback that writes one value into a given context and returns nothing.
 */
package unnamed;

public interface ValueEncoder {
    void encode(Object value, Object context);
}
