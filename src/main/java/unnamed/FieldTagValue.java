package unnamed;

/** A field's tag property: its proto field number and how its integers are encoded. */
public class FieldTagValue {
    public final int tag;
    public final TagEncoding intEncoding;

    public FieldTagValue(int tag, TagEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }
}
