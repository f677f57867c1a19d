/*
 * A PluginException for channel failures, carrying an error code, message and details.
 */
package unnamed;

public final class ChannelError extends PluginException {
    public ChannelError(String code, String message, String details) {
        super(code, message, details);
    }
}
