package unnamed;

/** The table-section reader of one PID, handing each section to its handler. */
public final class SectionReaderWrapper {
    public final PacketSectionHandler handler;

    public SectionReaderWrapper(PacketSectionHandler handler) {
        this.handler = handler;
    }
}
