package unnamed;

import java.util.HashMap;

/** The last reCAPTCHA config fetched and, per tenant, the task of its client. */
public final class RecaptchaConfigCache {
    public final Object clientFactory;
    public final Object app;
    public final Object lock = new Object();
    public RecaptchaConfig config;
    public final HashMap tasksByTenant = new HashMap();

    public RecaptchaConfigCache(RecaptchaClientFactory clientFactory, FirebaseAppRef app) {
        this.clientFactory = clientFactory;
        this.app = app;
    }
}
