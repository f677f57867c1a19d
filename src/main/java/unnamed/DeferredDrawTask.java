/*
 * Posted by a mode-0 DrawOnceListener on each draw: tells the listener's DrawTarget that its view
 * has drawn.
 */
package unnamed;

public final class DeferredDrawTask implements Runnable {
    public final int kind;
    public final DrawOnceListener listener;

    public DeferredDrawTask(int kind, Object owner, Object listener, boolean flag) {
        this.kind = kind;
        this.listener = (DrawOnceListener) listener;
    }

    @Override
    public final void run() {
        ((DrawTarget) this.listener.task).onDrawn();
    }
}
