/*
 * Singleton value encoder whose static initializer builds field descriptors for tags 1 through 15,
 * all with default encoding. Its encode method never returns normally.
 */
package unnamed;

public final class ConfigEncoder implements ValueEncoder {
    public static final ConfigEncoder INSTANCE = new ConfigEncoder();

    static {
        // The fifteen calls differ only in the tag number passed to FieldTagValue.
        FieldDescriptors.build(AnnotationProperties.of(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
        FieldDescriptors.build(AnnotationProperties.of(FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
        FieldDescriptors.build(AnnotationProperties.of(FieldTag.class, new FieldTagValue(3, TagEncoding.DEFAULT)));
        FieldDescriptors.build(AnnotationProperties.of(FieldTag.class, new FieldTagValue(4, TagEncoding.DEFAULT)));
        FieldDescriptors.build(AnnotationProperties.of(FieldTag.class, new FieldTagValue(5, TagEncoding.DEFAULT)));
        FieldDescriptors.build(AnnotationProperties.of(FieldTag.class, new FieldTagValue(6, TagEncoding.DEFAULT)));
        FieldDescriptors.build(AnnotationProperties.of(FieldTag.class, new FieldTagValue(7, TagEncoding.DEFAULT)));
        FieldDescriptors.build(AnnotationProperties.of(FieldTag.class, new FieldTagValue(8, TagEncoding.DEFAULT)));
        FieldDescriptors.build(AnnotationProperties.of(FieldTag.class, new FieldTagValue(9, TagEncoding.DEFAULT)));
        FieldDescriptors.build(AnnotationProperties.of(FieldTag.class, new FieldTagValue(10, TagEncoding.DEFAULT)));
        FieldDescriptors.build(AnnotationProperties.of(FieldTag.class, new FieldTagValue(11, TagEncoding.DEFAULT)));
        FieldDescriptors.build(AnnotationProperties.of(FieldTag.class, new FieldTagValue(12, TagEncoding.DEFAULT)));
        FieldDescriptors.build(AnnotationProperties.of(FieldTag.class, new FieldTagValue(13, TagEncoding.DEFAULT)));
        FieldDescriptors.build(AnnotationProperties.of(FieldTag.class, new FieldTagValue(14, TagEncoding.DEFAULT)));
        FieldDescriptors.build(AnnotationProperties.of(FieldTag.class, new FieldTagValue(15, TagEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value throws NullPointerException through throw null. The context is cast first,
        // so a context of another type throws ClassCastException instead.
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        // Any non-null value throws ClassCastException.
        throw new ClassCastException();
    }
}
