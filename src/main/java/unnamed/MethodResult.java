/*
 * The reply to a method call: either a result value or a signal that the method is not
 * implemented.
 */
package unnamed;

public interface MethodResult {
    void success(Object result);
    void notImplemented();
}
