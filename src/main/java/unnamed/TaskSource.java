/* The completing side of a task: the first outcome set is kept. */
package unnamed;

public class TaskSource {
    public boolean complete;
    public Object result;
    public Exception error;

    public synchronized void setResult(Object result) {
        if (!complete) {
            complete = true;
            this.result = result;
        }
    }

    public synchronized void setError(Exception error) {
        if (!complete) {
            complete = true;
            this.error = error;
        }
    }
}
