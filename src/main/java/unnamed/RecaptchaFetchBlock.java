/*
 * Callable that wraps Recaptcha.getClient for one application and key id, so the fetch runs
 * wherever the caller submits it.
 */
package unnamed;

import android.app.Application;

import com.google.android.recaptcha.Recaptcha;

import java.util.concurrent.Callable;

/** Fetches the reCAPTCHA client for a site key. */
public final class RecaptchaFetchBlock implements Callable {
    public final Application application;
    public final String keyId;
    public final int kind;

    public RecaptchaFetchBlock(Application application, String keyId, Object completion, int kind) {
        this.application = application;
        this.keyId = keyId;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        // Returns whatever Recaptcha.getClient returns, and any exception it throws passes out of
        // call unchanged.
        return Recaptcha.getClient(this.application, this.keyId);
    }
}
