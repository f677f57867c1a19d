/*
 * Stand-in for the reCAPTCHA Enterprise client service: hands out one client per site key for an
 * application; a blank key is refused.
 */
package com.google.android.recaptcha;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class Recaptcha {
    private static final Map<String, Client> CLIENTS = new HashMap<>();

    public static synchronized Client getClient(Application application, String siteKey) {
        if (siteKey == null || siteKey.trim().isEmpty()) {
            throw new IllegalArgumentException("Invalid site key");
        }
        return CLIENTS.computeIfAbsent(siteKey, Client::new);
    }

    public static final class Client {
        public final String siteKey;

        Client(String siteKey) {
            this.siteKey = siteKey;
        }
    }
}
