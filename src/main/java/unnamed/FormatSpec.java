package unnamed;

/** ProtoConfig's format message; its fields are not known. */
public final class FormatSpec extends LiteMessage {
    private static final FormatSpec DEFAULT_INSTANCE = new FormatSpec();

    public static FormatSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
