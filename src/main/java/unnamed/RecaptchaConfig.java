package unnamed;

/** A tenant's reCAPTCHA Enterprise config; siteKey is "projects/P/keys/K". */
public final class RecaptchaConfig {
    public final String siteKey;

    public RecaptchaConfig(String siteKey) {
        this.siteKey = siteKey;
    }
}
