/*
 * Immutable record of a type URL, an output prefix and a serialized value. create copies the given
 * bytes into ProtoBytes, so later changes to the caller's array do not reach the record.
 */
package unnamed;

public final class ParametersSerializationRecord {
    public final String typeUrl;
    public final OutputPrefix outputPrefix;
    public final ProtoBytes value;

    private ParametersSerializationRecord(String typeUrl, OutputPrefix outputPrefix, ProtoBytes value) {
        this.typeUrl = typeUrl;
        this.outputPrefix = outputPrefix;
        this.value = value;
    }

    public static ParametersSerializationRecord create(String typeUrl, OutputPrefix outputPrefix, byte[] value) {
        // A null value fails here with NullPointerException, because value.length is read.
        return new ParametersSerializationRecord(typeUrl, outputPrefix, ProtoBytes.copyFrom(value, 0, value.length));
    }
}
