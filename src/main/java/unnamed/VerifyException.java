/*
 * Checked exception that carries a type string and a code string alongside its message and cause.
 */
package unnamed;

public final class VerifyException extends Exception {
    public final String type;
    public final String code;

    public VerifyException(String type, String code, String message, Throwable cause) {
        super(message, cause);
        this.type = type;
        this.code = code;
    }
}
