package unnamed;

/** An error with a code such as "ERROR_EMAIL_ALREADY_IN_USE". */
public class CodedException extends Exception {
    public final String code;

    public CodedException(String code, String message) {
        super(message);
        this.code = code;
    }
}
