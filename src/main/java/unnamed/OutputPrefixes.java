package unnamed;

import com.google.crypto.tink.internal.OutputPrefixUtil;
import com.google.crypto.tink.util.Bytes;

import java.util.Objects;

/* Output prefixes (Tink's): RAW none, TINK 0x01 and LEGACY or CRUNCHY 0x00, then the 4-byte id. */
public final class OutputPrefixes {
    public static void validate(OutputPrefix prefix) {
        Objects.requireNonNull(prefix);
    }

    public static ImmutableBytes forType(OutputPrefix prefix, Integer idRequirement) {
        Bytes bytes = prefix == OutputPrefix.RAW ? OutputPrefixUtil.EMPTY_PREFIX
                : prefix == OutputPrefix.TINK ? OutputPrefixUtil.getTinkOutputPrefix(idRequirement)
                : OutputPrefixUtil.getLegacyOutputPrefix(idRequirement);
        return ImmutableBytes.copyOf(bytes.toByteArray());
    }
}
