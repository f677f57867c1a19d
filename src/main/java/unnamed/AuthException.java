/*
 * An auth PluginException that passes its code, message and details straight to the superclass.
 */
package unnamed;

public final class AuthException extends PluginException {
    public AuthException(String code, String message, Object details) {
        super(code, message, details);
    }
}
