/*
 * A stateless class whose shared DEFAULT instance is created when the class loads.
 */
package unnamed;

public final class ByteEncoding {
    public static final ByteEncoding DEFAULT = new ByteEncoding();
}
