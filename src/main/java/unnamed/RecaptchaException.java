/*
 * Checked exception that carries only a message, for reCAPTCHA failures.
 */
package unnamed;

public final class RecaptchaException extends Exception {
    public RecaptchaException(String message) {
        super(message);
    }
}
