package unnamed;

/* A legacy key's primitive with the output prefix of its key. */
public final class LegacyPrimitiveWrapper {
    public final LegacyPrimitive primitive;
    public final byte[] outputPrefix;

    public LegacyPrimitiveWrapper(LegacyPrimitive primitive, byte[] outputPrefix) {
        this.primitive = primitive;
        this.outputPrefix = outputPrefix;
    }
}
