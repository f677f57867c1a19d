package unnamed;

/** Key of a field descriptor's tag property, whose value is a FieldTagValue. */
public interface FieldTag {
}
