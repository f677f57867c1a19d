/*
 * A Runnable of one of two kinds: kind 19 takes its DrawOnceListener off the view's tree observer
 * (which a listener may not do from inside onDraw); any other kind runs the Runnable it holds.
 */
package unnamed;

public final class PostedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PostedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.kind == 19) {
            DrawOnceListener listener = (DrawOnceListener) this.target;
            listener.view.getViewTreeObserver().removeOnDrawListener(listener);
            return;
        }
        ((Runnable) this.target).run();
    }
}
