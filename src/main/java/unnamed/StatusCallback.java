/*
 * Receives a ResultSink through its single setResult method.
 */
package unnamed;

public interface StatusCallback {
    void setResult(ResultSink sink);
}
