/*
 * A draw listener whose mode is set by the constructor used. Mode 0 posts a DeferredDrawTask to
 * the main handler on every draw. Mode 1 runs its stored PostedRunnable on the first draw only,
 * then clears it and posts a follow-up PostedRunnable to the view.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawOnceListener implements ViewTreeObserver.OnDrawListener {
    public Object task;
    public final View view;
    public final int mode;

    public DrawOnceListener(DrawTarget drawTarget, View view) {
        this.mode = 0;
        this.task = drawTarget;
        this.view = view;
    }

    @Override
    public final void onDraw() {
        switch (this.mode) {
            case 0:
                DeferredDrawTask deferredDrawTask = new DeferredDrawTask(3, this, this, false);
                MainHandler.get().post(deferredDrawTask);
                return;
            default:
                PostedRunnable runnable = (PostedRunnable) this.task;
                if (runnable != null) {
                    runnable.run();
                    // Clearing task turns later onDraw calls into no-ops, so the runnable runs at
                    // most once.
                    this.task = null;
                    this.view.post(new PostedRunnable(19, this));
                    return;
                }
                return;
        }
    }

    public DrawOnceListener(View view, PostedRunnable postedRunnable) {
        this.mode = 1;
        this.view = view;
        this.task = postedRunnable;
    }
}
