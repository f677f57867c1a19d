/* Counts down once when a submitted capture request finishes, however it ends; later calls do nothing. */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class CaptureTracker {
    public final CountDownLatch done = new CountDownLatch(1);

    public void complete() {
        done.countDown();
    }
}
