/*
 * Holds a call's method name and its arguments, both stored as given and never changed afterwards.
 */
package unnamed;

public class PlatformCall {
    public final Object method;
    public final Object arguments;

    public PlatformCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
