/*
 * A subtitle parser that reads a byte range and passes what it finds to a consumer, plus a getType
 * query.
 */
package unnamed;

public interface CueFormatParser {
    void parseWebVtt(byte[] data, int offset, int length, CueConsumer consumer, OutputOptions options);

    int getType();
}
