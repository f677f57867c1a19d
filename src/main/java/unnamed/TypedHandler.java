/*
 * Callback that maps one untyped value to another untyped value.
 */
package unnamed;

public interface TypedHandler {
    Object apply(Object value);
}
