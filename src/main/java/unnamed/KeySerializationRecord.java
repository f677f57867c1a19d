/*
 * Holds the parts of a serialized key. Instances come only from create, after Tink has validated
 * the same values. If Tink rejects them, no record exists.
 */
package unnamed;

import com.google.crypto.tink.ProtoKeySerialization;

import java.security.GeneralSecurityException;

/* A serialized key; create lets Tink check it (an id requirement exactly when the prefix is not RAW). */
public final class KeySerializationRecord {
    public final String typeUrl;
    public final ProtoBytes value;
    public final KeyMaterialKind kind;
    public final OutputPrefix outputPrefix;
    public final Integer idRequirement;

    /**
     * Private, so every record passes through create's check.
     */
    private KeySerializationRecord(String typeUrl, ProtoBytes value, KeyMaterialKind kind, OutputPrefix outputPrefix, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.kind = kind;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }

    public static KeySerializationRecord create(String typeUrl, byte[] value, KeyMaterialKind kind, OutputPrefix outputPrefix, Integer idRequirement) throws GeneralSecurityException {
        ProtoBytes bytes = ProtoBytes.copyFrom(value, 0, value.length);
        // The Tink object is built only for its checks and then dropped; if it throws, create
        // throws before constructing the record.
        ProtoKeySerialization.create(typeUrl, bytes.bytes, kind.tink, outputPrefix.tink, idRequirement);
        return new KeySerializationRecord(typeUrl, bytes, kind, outputPrefix, idRequirement);
    }
}
