package unnamed;

/** An error sent back over a channel as its code, message and details. */
public class PluginException extends RuntimeException {
    public final String code;
    public final String message;
    public final Object details;

    public PluginException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
