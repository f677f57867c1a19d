/* Stand-in for Firebase Auth's activity that runs the reCAPTCHA verification flow in a browser; s() cancels it. */
package com.google.firebase.auth.internal;

import android.app.Activity;

import unnamed.InternalLogger;

public class RecaptchaActivity extends Activity {
    public static InternalLogger b0 = new InternalLogger();

    public void s() {
        finish();
    }
}
