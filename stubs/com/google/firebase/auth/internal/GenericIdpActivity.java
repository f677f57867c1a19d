/* Stand-in for Firebase Auth's activity that runs the sign-in flow with an identity provider in a browser; s() cancels it. */
package com.google.firebase.auth.internal;

import android.app.Activity;

import unnamed.InternalLogger;

public class GenericIdpActivity extends Activity {
    public static InternalLogger b0 = new InternalLogger();

    public void s() {
        finish();
    }
}
