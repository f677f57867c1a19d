/*
 * Exposes TagEncoding.DEFAULT, the same object, as DEFAULT.
 */
package unnamed;

public final class EncodingStrategy {
    public static final TagEncoding DEFAULT = TagEncoding.DEFAULT;
}
