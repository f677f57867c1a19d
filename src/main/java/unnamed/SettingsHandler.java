package unnamed;

/** A method-channel handler that answers through handleSettingsCall. */
public interface SettingsHandler extends CallHandler {
    void handleSettingsCall(PlatformCall call, MethodResult result);

    @Override
    default void handleCall(ChannelCall call, ChannelResult result) {
        handleSettingsCall(call, result);
    }
}
