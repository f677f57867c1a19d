/*
 * Receives one value per emit call, with a Resumable continuation, and returns an Object.
 */
package unnamed;

public interface Destination {
    Object emit(Object value, Resumable continuation);
}
