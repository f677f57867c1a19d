package unnamed;

public final class LegacyPrimitiveWrapper {
}
