/*
 * Holds one shared CallCodec built with the name "json".
 */
package unnamed;

public final class CodecRegistry {
    public static final CallCodec JSON_CODEC = new CallCodec("json");
}
