/*
 * A FieldTagValue pairing a tag with an integer encoding, adding nothing else.
 */
package unnamed;

public final class FieldConfig extends FieldTagValue {
    public FieldConfig(int tag, TagEncoding intEncoding) {
        super(tag, intEncoding);
    }
}
