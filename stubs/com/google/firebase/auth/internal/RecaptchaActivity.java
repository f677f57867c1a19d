/*
 * Stand-in for Firebase Auth's activity that runs the reCAPTCHA verification flow in a browser: on
 * create it hands its page's link to the project's continuation, which opens it or cancels through
 * cancelFlow().
 */
package com.google.firebase.auth.internal;

import android.app.Activity;
import android.os.Bundle;

import unnamed.InternalLogger;
import unnamed.TaskDispatcher;
import unnamed.TaskResults;

public class RecaptchaActivity extends Activity {
    public static InternalLogger logger = new InternalLogger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaskResults.forResult(GenericIdpActivity.signInLink(this)).addOnCompleteListener(new TaskDispatcher(getPackageName(), 0, this));
    }

    public void cancelFlow() {
        finish();
    }
}
