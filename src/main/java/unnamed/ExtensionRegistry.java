package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/* The protobuf extensions known while parsing (none); parse reads bytes with a Tink proto's parser. */
public final class ExtensionRegistry {
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry(ExtensionRegistryLite.getEmptyRegistry());
    public final ExtensionRegistryLite lite;

    public ExtensionRegistry(ExtensionRegistryLite lite) {
        this.lite = lite;
    }

    <T> T parse(Parser<T> parser, ProtoBytes bytes) throws ProtoParseException {
        try {
            return parser.parseFrom(bytes.bytes, lite);
        } catch (InvalidProtocolBufferException e) {
            throw new ProtoParseException(e);
        }
    }
}
