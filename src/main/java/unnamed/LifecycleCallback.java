/*
 * One listener to a LifecycleFragment's host: each method is a no-op until a subclass overrides it.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public class LifecycleCallback {
    public void onCreate(Bundle savedState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
