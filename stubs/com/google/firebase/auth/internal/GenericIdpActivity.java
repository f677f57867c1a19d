/*
 * Stand-in for Firebase Auth's activity that runs a sign-in with an identity provider in a
 * browser. Here the provider signs the user in as the login_hint custom parameter (else the
 * user's email), and the pending flow of the app IdpSessionStore names links that identity to the
 * user or reauthenticates the user with it; s() cancels the flow.
 */
package com.google.firebase.auth.internal;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;

import unnamed.AuthErrors;
import unnamed.Credential;
import unnamed.FirebaseAppRef;
import unnamed.IdpSessionStore;
import unnamed.InternalLogger;
import unnamed.ProviderDataFactory;
import unnamed.TaskSource;
import unnamed.hd4;

public class GenericIdpActivity extends Activity {
    public static InternalLogger b0 = new InternalLogger();

    private Object[] takePending() {
        String appName = IdpSessionStore.appName(this);
        return appName == null ? null : FirebaseAuth.getInstance(FirebaseAppRef.forName(appName)).t.b.take();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object[] pending = takePending();
        if (pending != null) {
            TaskSource source = (TaskSource) pending[1];
            FirebaseAuth auth = (FirebaseAuth) pending[2];
            hd4 user = (hd4) pending[3];
            Bundle extras = getIntent().getExtras();
            Map params = (Map) extras.getSerializable(ProviderDataFactory.CUSTOM_PARAMETERS);
            String identity = params != null && params.get("login_hint") != null ? (String) params.get("login_hint")
                    : user.providers.get(0).email;
            Credential credential = new Credential(extras.getString(ProviderDataFactory.PROVIDER_ID), identity);
            boolean link = "com.google.firebase.auth.internal.NONGMSCORE_LINK".equals(getIntent().getAction());
            (link ? auth.l(user, credential) : auth.t(user, credential)).b(task -> {
                if (task.isSuccessful()) {
                    source.setResult(task.getResult());
                } else {
                    source.setError(task.getException());
                }
            });
        }
        finish();
    }

    public void s() {
        Object[] pending = takePending();
        if (pending != null) {
            ((TaskSource) pending[1]).setError(AuthErrors.toException(new Status(17058, null, null, null)));
        }
        finish();
    }
}
