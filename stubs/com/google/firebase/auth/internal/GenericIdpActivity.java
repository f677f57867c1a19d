/*
 * Stand-in for Firebase Auth's activity that runs a sign-in with an identity provider in a
 * browser. On create it hands its sign-in page's link, made from the extras it was started with, to
 * the project's continuation, which opens a browser or a custom tab, or cancels through
 * cancelFlow(). Once the link is opened the provider signs the user in as the login_hint custom
 * parameter (else the user's email), and the pending flow of the app IdpSessionStore names links
 * that identity to the user or reauthenticates the user with it; cancelFlow() cancels the flow.
 */
package com.google.firebase.auth.internal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;

import unnamed.AuthErrors;
import unnamed.Credential;
import unnamed.FirebaseAppRef;
import unnamed.FirebaseUser;
import unnamed.IdpSessionStore;
import unnamed.InternalLogger;
import unnamed.ProviderDataFactory;
import unnamed.TaskDispatcher;
import unnamed.TaskResults;
import unnamed.TaskSource;

public class GenericIdpActivity extends Activity {
    public static InternalLogger logger = new InternalLogger();

    private Object[] takePending() {
        String appName = IdpSessionStore.appName(this);
        return appName == null ? null : FirebaseAuth.getInstance(FirebaseAppRef.forName(appName)).web.operations.take();
    }

    /** The sign-in page's link: the app's auth handler with each extra the activity was started with. */
    static Uri signInLink(Activity activity) {
        Uri.Builder link = new Uri.Builder().scheme("https").authority(activity.getPackageName() + ".firebaseapp.com")
                .path("__/auth/handler");
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                link.appendQueryParameter(key, String.valueOf(extras.get(key)));
            }
        }
        return link.build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaskResults.forResult(signInLink(this)).addOnCompleteListener(new TaskDispatcher(getPackageName(), 24, this));
    }

    /** The link is open in the browser, where the provider answers. */
    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        Object[] pending = takePending();
        if (pending != null) {
            TaskSource source = (TaskSource) pending[1];
            FirebaseAuth auth = (FirebaseAuth) pending[2];
            FirebaseUser user = (FirebaseUser) pending[3];
            Bundle extras = getIntent().getExtras();
            Map params = (Map) extras.getSerializable(ProviderDataFactory.CUSTOM_PARAMETERS);
            String identity = params != null && params.get("login_hint") != null ? (String) params.get("login_hint")
                    : user.providers.get(0).email;
            Credential credential = new Credential(extras.getString(ProviderDataFactory.PROVIDER_ID), identity);
            boolean link = "com.google.firebase.auth.internal.NONGMSCORE_LINK".equals(getIntent().getAction());
            (link ? auth.linkWithCredential(user, credential) : auth.reauthenticate(user, credential)).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    source.setResult(task.getResult());
                } else {
                    source.setError(task.getException());
                }
            });
        }
        finish();
    }

    public void cancelFlow() {
        Object[] pending = takePending();
        if (pending != null) {
            ((TaskSource) pending[1]).setError(AuthErrors.toException(new Status(17058, null, null, null)));
        }
        finish();
    }
}
