package unnamed;

/* A variant's output prefix: NO_PREFIX writes none (RAW), the others their own. */
public final class AesCmacVariants {
    public static OutputPrefix toOutputPrefix(KeyVariant variant) {
        return variant == KeyVariant.NO_PREFIX ? OutputPrefix.RAW : OutputPrefix.valueOf(variant.name());
    }
}
