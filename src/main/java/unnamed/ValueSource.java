/*
 * Callback that answers a FetchRequest with an untyped fetched value.
 */
package unnamed;

public interface ValueSource {
    Object fetch(FetchRequest request);
}
