/*
 * Protobuf-lite style message holding a rate type enum, a format and a config submessage. Static
 * setters write fields on an instance and record presence bits for the two submessages. Getters
 * substitute default instances for unset submessages and UNRECOGNIZED for unknown enum numbers.
 * dynamicMethod serves the runtime's requests for a new instance, a builder, message info, the
 * default instance or the parser.
 */
package unnamed;

public final class ProtoConfig extends LiteMessage {
    /**
     * Bit 1 marks the format as set and bit 2 the config; the rate type has no presence bit.
     */
    private int bitField0;
    private int rateType;
    private FormatSpec format;
    private ConfigSpec config;

    private static final ProtoConfig DEFAULT_INSTANCE;
    /**
     * Created lazily on first request; volatile so the double-checked lock in dynamicMethod
     * publishes it safely to other threads.
     */
    private static volatile MessageParser PARSER;

    public static ProtoConfigBuilder newBuilder() {
        return (ProtoConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setConfig(ProtoConfig builder, ConfigSpec config) {
        builder.config = config;
        builder.bitField0 |= 2;
    }

    public static void setRateType(ProtoConfig builder, RateType rateType) {
        builder.rateType = rateType.getNumber();
    }

    public static void setFormat(ProtoConfig builder, FormatSpec format) {
        builder.format = format;
        builder.bitField0 |= 1;
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final RateType getRateType() {
        RateType value = RateType.forNumber(this.rateType);
        return value == null ? RateType.UNRECOGNIZED : value;
    }

    public final ConfigSpec getConfig() {
        ConfigSpec config = this.config;
        return config == null ? ConfigSpec.getDefaultInstance() : config;
    }

    public final FormatSpec getFormat() {
        FormatSpec format = this.format;
        return format == null ? FormatSpec.getDefaultInstance() : format;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The method number is shifted down by one to index the switch map.
        switch (MethodSwitchMap.ORDINALS[method - 1]) {
            case 1:
                return new ProtoConfig();
            case 2:
                return new ProtoConfigBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objects = new Object[]{"", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return parser;
            case 6:
                return (byte) 1;
            default:
        }
        throw null;
    }

    static {
        DEFAULT_INSTANCE = new ProtoConfig();
        LiteMessage.registerDefault(ProtoConfig.class, DEFAULT_INSTANCE);
    }
}
