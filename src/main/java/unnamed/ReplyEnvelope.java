package unnamed;

/** The outcome of a call: a value, or an ErrorResult. */
public final class ReplyEnvelope {
    public final Object value;

    public ReplyEnvelope(Object value) {
        this.value = value;
    }
}
