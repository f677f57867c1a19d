/*
 * Mirrors Tink's four OutputPrefixType values, and each constant holds its matching Tink value in
 * tink for conversion.
 */
package unnamed;

import com.google.crypto.tink.ProtoKeySerialization.OutputPrefixType;

public enum OutputPrefix {
    TINK(OutputPrefixType.TINK), LEGACY(OutputPrefixType.LEGACY), RAW(OutputPrefixType.RAW), CRUNCHY(OutputPrefixType.CRUNCHY);

    public final OutputPrefixType tink;

    OutputPrefix(OutputPrefixType tink) {
        this.tink = tink;
    }
}
