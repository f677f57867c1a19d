package unnamed;

/** A completion source whose failure side is also called setError. */
public class TaskSource extends CompletionSource {
    public final void setError(Exception error) {
        setException(error);
    }
}
