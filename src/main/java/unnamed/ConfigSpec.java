package unnamed;

/** ProtoConfig's config message; its fields are not known. */
public final class ConfigSpec extends LiteMessage {
    private static final ConfigSpec DEFAULT_INSTANCE = new ConfigSpec();

    public static ConfigSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
