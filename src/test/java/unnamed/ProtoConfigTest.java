/*
 * Checks ProtoConfig, a message in the protobuf-lite style, together with its builder, its
 * dynamicMethod dispatch, and two encoders whose loading fills ProtoRegistry with field tag
 * metadata. The builder tests change the builder's instance through static setters and confirm the
 * shared default instance keeps its defaults. Reflection stores an enum number the enum does not
 * define, to test how it is read back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ProtoConfigTest {
    /**
     * Collects, in registry order, the tag of each field entry stored under key, asserting each
     * uses the default int encoding; maps with no entry for key are skipped.
     */
    private static List<Integer> tags(Class<?> key) {
        List<Integer> tags = new ArrayList<>();
        for (Map<Class<?>, Object> field : ProtoRegistry.FIELDS) {
            FieldTagValue value = (FieldTagValue) field.get(key);
            if (value != null) {
                assertSame(TagEncoding.DEFAULT, value.intEncoding);
                tags.add(value.tag);
            }
        }
        return tags;
    }

    @Test
    public void builderSetsFieldsOnItsOwnCopy() {
        ProtoConfig defaults = ProtoConfig.getDefaultInstance();
        assertSame(defaults, ProtoConfig.getDefaultInstance());
        ProtoConfigBuilder builder = ProtoConfig.newBuilder();
        ProtoConfig config = (ProtoConfig) builder.instance;
        FormatSpec format = new FormatSpec();
        ConfigSpec spec = new ConfigSpec();
        // build returning config shows that copyOnWrite kept the instance read above, which
        // newBuilder had already made separate from the defaults.
        builder.copyOnWrite();
        ProtoConfig.setFormat(config, format);
        ProtoConfig.setConfig(config, spec);
        ProtoConfig.setRateType(config, RateType.RATE_TYPE_UNSPECIFIED);
        assertSame(config, builder.build());
        assertSame(format, config.getFormat());
        assertSame(spec, config.getConfig());
        assertSame(RateType.RATE_TYPE_UNSPECIFIED, config.getRateType());
        // The defaults still hold the default sub-messages and the unspecified rate, so the
        // setters never reached them.
        assertSame(FormatSpec.getDefaultInstance(), defaults.getFormat());
        assertSame(ConfigSpec.getDefaultInstance(), defaults.getConfig());
        assertSame(RateType.RATE_TYPE_UNSPECIFIED, defaults.getRateType());
    }

    @Test
    public void dynamicMethodAnswersEachMethod() {
        ProtoConfig defaults = ProtoConfig.getDefaultInstance();
        // Code 4 gives a fresh instance on each call, never the default itself.
        assertTrue(defaults.dynamicMethod(4) instanceof ProtoConfig);
        assertNotSame(defaults, defaults.dynamicMethod(4));
        assertTrue(defaults.dynamicMethod(5) instanceof ProtoConfigBuilder);
        // Code 3 gives message info wrapping the default instance, and code 6 the default instance
        // itself.
        assertSame(defaults, ((MessageInfo) defaults.dynamicMethod(3)).defaultInstance);
        assertSame(defaults, defaults.dynamicMethod(6));
        // Code 7 gives a parser that is cached, so a second call returns the same object.
        Object parser = defaults.dynamicMethod(7);
        assertTrue(parser instanceof DefaultParser);
        assertSame(parser, defaults.dynamicMethod(7));
        // Code 1 answers the byte 1, and code 2 throws NullPointerException when called this way.
        assertEquals((byte) 1, defaults.dynamicMethod(1));
        assertThrows(NullPointerException.class, () -> defaults.dynamicMethod(2));
    }

    @Test
    public void loadingTheEncodersRecordsTheirFields() {
        // Reading INSTANCE forces each encoder class to load, and loading is what records fields
        // in the registry that tags reads.
        assertSame(ConfigEncoder.INSTANCE, ConfigEncoder.INSTANCE);
        assertSame(ProtoEncoderRegistration.INSTANCE, ProtoEncoderRegistration.INSTANCE);
        // FieldTag entries carry tags 1 to 15 and MessageType entries 1 to 5, in that order.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15), tags(FieldTag.class));
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), tags(MessageType.class));
    }

    @Test
    public void encodeThrowsAsWritten() {
        // Casts come before any use of the arguments: a wrong type gives ClassCastException even
        // when the other argument is null, and NullPointerException appears only when both types
        // fit.
        assertThrows(NullPointerException.class, () -> ConfigEncoder.INSTANCE.encode(null, new EncodingContext() {}));
        assertThrows(ClassCastException.class, () -> ConfigEncoder.INSTANCE.encode(null, "context"));
        assertThrows(ClassCastException.class, () -> ConfigEncoder.INSTANCE.encode("value", null));
        assertThrows(NullPointerException.class, () -> ProtoEncoderRegistration.INSTANCE.encode(null, null));
        assertThrows(ClassCastException.class, () -> ProtoEncoderRegistration.INSTANCE.encode("value", null));
    }

    @Test
    public void builtMessageNeverChanges() {
        ProtoConfigBuilder builder = ProtoConfig.newBuilder();
        FormatSpec format = new FormatSpec();
        ProtoConfig.setFormat((ProtoConfig) builder.instance, format);
        ProtoConfig first = (ProtoConfig) builder.build();
        // After the first build, copyOnWrite gives the builder a new instance. setConfig therefore
        // leaves first with the default config, while second keeps the format copied over.
        builder.copyOnWrite();
        ProtoConfig.setConfig((ProtoConfig) builder.instance, new ConfigSpec());
        ProtoConfig second = (ProtoConfig) builder.build();
        assertSame(ConfigSpec.getDefaultInstance(), first.getConfig());
        assertSame(format, second.getFormat());
    }

    @Test
    public void unknownRateTypeReadsUnrecognized() throws Exception {
        ProtoConfig config = (ProtoConfig) ProtoConfig.newBuilder().instance;
        Field number = ProtoConfig.class.getDeclaredField("rateType");
        number.setAccessible(true);
        // 9 is not a number the enum knows, so getRateType maps it to UNRECOGNIZED. Setting
        // UNRECOGNIZED itself is refused with IllegalArgumentException.
        number.setInt(config, 9);
        assertSame(RateType.UNRECOGNIZED, config.getRateType());
        ProtoConfig.setRateType(config, RateType.RATE_TYPE_UNSPECIFIED);
        assertSame(RateType.RATE_TYPE_UNSPECIFIED, config.getRateType());
        assertThrows(IllegalArgumentException.class, () -> ProtoConfig.setRateType(config, RateType.UNRECOGNIZED));
    }
}
