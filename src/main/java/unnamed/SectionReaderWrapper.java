/* Joins the payloads of one PID's transport packets into table sections (pointer field, 3-byte
 * header with the section length, CRC-32 at the end) and hands each whole section whose CRC checks,
 * without the CRC, to its PacketSectionHandler. */
package unnamed;

import java.util.Arrays;

public final class SectionReaderWrapper {
    public final PacketSectionHandler handler;
    private final ParsableBytes section = new ParsableBytes();
    private byte[] buffer = new byte[32];
    private int length;
    private int read;
    private boolean waiting = true;

    public SectionReaderWrapper(PacketSectionHandler handler) {
        this.handler = handler;
    }

    public void init(TimeAdjuster timeAdjuster, ExtractorSink extractorSink, TrackIdSource trackIdSource) {
        handler.onReady(timeAdjuster, extractorSink, trackIdSource);
    }

    // payload: one packet's payload; unitStart: the packet's payload_unit_start_indicator.
    public void consume(ParsableBytes payload, boolean unitStart) {
        int sectionStart = unitStart ? payload.readUnsignedByte() + payload.position : -1;
        if (waiting) {
            if (!unitStart) {
                return;
            }
            waiting = false;
            payload.setPosition(sectionStart);
            read = 0;
        }
        while (payload.bytesLeft() > 0) {
            if (read == 0 && (payload.data[payload.position] & 0xFF) == 0xFF) {
                waiting = true; // stuffing up to the packet's end
                return;
            }
            int count = Math.min(payload.bytesLeft(), (read < 3 ? 3 : length) - read);
            payload.readBytes(buffer, read, count);
            read += count;
            if (read == 3) {
                length = 3 + ((buffer[1] & 0x0F) << 8 | buffer[2] & 0xFF);
                if (buffer.length < length) {
                    buffer = Arrays.copyOf(buffer, length);
                }
            }
            if (read == length) {
                if (crc(buffer, length) == 0) {
                    section.reset(length - 4, buffer);
                    handler.consumePackets(section);
                }
                read = 0;
            }
        }
    }

    // CRC-32/MPEG-2 over a section including its own CRC: 0 when intact.
    private static int crc(byte[] data, int length) {
        int crc = -1;
        for (int i = 0; i < length; i++) {
            crc ^= (data[i] & 0xFF) << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = crc < 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
            }
        }
        return crc;
    }
}
