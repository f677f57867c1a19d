/*
 * Reader of section data: onReady receives the output sinks, and consumePackets reads the bytes.
 */
package unnamed;

public interface PacketSectionHandler {
    void onReady(TimeAdjuster timeAdjuster, ExtractorSink extractorSink, TrackIdSource trackIdSource);

    void consumePackets(ParsableBytes data);
}
