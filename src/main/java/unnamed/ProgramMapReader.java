/* Reads the program map table sections of one program (PID pid): records each elementary stream's
 * PID and stream type in the stream reader, and counts the awaited program map as read. */
package unnamed;

public final class ProgramMapReader implements PacketSectionHandler {
    public final TransportStreamReader streamReader;
    public final int pid;
    private boolean counted;

    public ProgramMapReader(TransportStreamReader streamReader, int pid) {
        this.streamReader = streamReader;
        this.pid = pid;
    }

    @Override
    public void onReady(TimeAdjuster timeAdjuster, ExtractorSink extractorSink, TrackIdSource trackIdSource) {
    }

    @Override
    public void consumePackets(ParsableBytes data) {
        if (data.readUnsignedByte() != 2) {
            return;
        }
        // Past the 8-byte section header and the PCR PID, then the program descriptors.
        data.skipBytes(9);
        data.skipBytes((data.readUnsignedByte() & 0x0F) << 8 | data.readUnsignedByte());
        while (data.bytesLeft() >= 5) {
            int streamType = data.readUnsignedByte();
            int streamPid = (data.readUnsignedByte() & 0x1F) << 8 | data.readUnsignedByte();
            data.skipBytes((data.readUnsignedByte() & 0x0F) << 8 | data.readUnsignedByte());
            streamReader.streamTypes.put(streamPid, streamType);
        }
        if (streamReader.mode != 2) {
            streamReader.readers.remove(pid);
        }
        if (!counted) {
            counted = true;
            streamReader.readerCount -= 1;
        }
    }
}
