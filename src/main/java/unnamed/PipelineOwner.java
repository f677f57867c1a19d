/* A transform over a source: each value the source emits goes through the handler to a destination. */
package unnamed;

public final class PipelineOwner {
    public interface Handler {
        Object handle(Destination destination, Object value, Resumable continuation);
    }

    public final Handler handler;
    public final WorkSource source;

    public PipelineOwner(Handler handler, WorkSource source) {
        this.handler = handler;
        this.source = source;
    }
}
