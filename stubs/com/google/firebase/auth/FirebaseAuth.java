/*
 * Stand-in for the Firebase Auth SDK's entry point: one instance per app, holding the signed-in
 * user (an FirebaseUser) and its tokens. Each operation is an AuthRequest run by the project's
 * TaskDispatcher (dispatcher) on its own thread against the in-memory sign-in service stand-in
 * (AuthApiClient, in dispatcher.primary); web.operations holds the one identity-provider flow that may be pending.
 */
package com.google.firebase.auth;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import unnamed.ActionCodeSettings;
import unnamed.AuthApiClient;
import unnamed.AuthRequest;
import unnamed.Credential;
import unnamed.EmailCredential;
import unnamed.EmailPasswordSignInRequest;
import unnamed.FirebaseAppRef;
import unnamed.FirebaseAuthProvider;
import unnamed.FirebaseUser;
import unnamed.InstanceListener;
import unnamed.KindedAuthRequest;
import unnamed.OperationCallback;
import unnamed.PendingResult;
import unnamed.PhoneCredential;
import unnamed.ProfileUpdate;
import unnamed.SessionOptions;
import unnamed.TaskDispatcher;
import unnamed.TaskResult;
import unnamed.TaskResults;
import unnamed.TaskSource;
import unnamed.TokenPair;
import unnamed.TokenResult;

public final class FirebaseAuth {
    private static final Map<FirebaseAppRef, FirebaseAuth> INSTANCES = new HashMap<>();
    public final FirebaseAppRef app;
    public final TaskDispatcher dispatcher;
    public final Web web = new Web();
    public String tenantId;
    private FirebaseUser user;
    private TokenPair tokens;
    private long tokensAt;

    private FirebaseAuth(FirebaseAppRef app) {
        this.app = app;
        this.dispatcher = new TaskDispatcher(0, new AuthApiClient(app), Executors.newSingleThreadExecutor(), false);
    }

    public static synchronized FirebaseAuth getInstance(FirebaseAppRef app) {
        return INSTANCES.computeIfAbsent(app, FirebaseAuth::new);
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return this.user;
    }

    /** Stores the user and tokens an operation ended with; the same user is updated in place. */
    public synchronized FirebaseUser setUser(SessionOptions user, TokenPair tokens) {
        if (this.user != null && this.user.uid().equals(user.providers.get(0).uid)) {
            this.user.update(user);
        } else {
            this.user = new FirebaseUser(this.app, user);
        }
        if (tokens != null) {
            this.tokens = tokens;
            this.tokensAt = System.currentTimeMillis();
        }
        return this.user;
    }

    public synchronized void signOut(FirebaseUser user) {
        if (this.user != null && this.user.uid().equals(user.uid())) {
            this.user = null;
            this.tokens = null;
        }
    }

    public PendingResult signIn(String email, String password) {
        AuthRequest request = new EmailPasswordSignInRequest(new EmailCredential(email, password));
        request.setApp(this.app);
        request.listener = new InstanceListener(this);
        return this.dispatcher.enqueue(request);
    }

    /** The user's id token, refreshed by the service when forced or expired. */
    public TaskResult getAccessToken(FirebaseUser user, boolean forceRefresh) {
        synchronized (this) {
            if (!forceRefresh && this.tokens != null
                    && System.currentTimeMillis() < this.tokensAt + this.tokens.expiresIn * 1000) {
                return TaskResults.forResult(new TokenResult(this.tokens.accessToken));
            }
        }
        KindedAuthRequest request = new KindedAuthRequest(7, 0);
        request.idToken = this.tokens == null ? "" : this.tokens.accessToken;
        return run(request, user).continueWithTask(Runnable::run, task -> task.isSuccessful() ? new TokenResult(this.tokens.accessToken) : task);
    }

    /** Sends a verification mail to the user of the id token, with the given link settings. */
    public PendingResult sendEmailVerification(FirebaseAuthProvider settings, String idToken) {
        KindedAuthRequest request = new KindedAuthRequest(1, 0);
        request.idToken = idToken;
        request.payload = settings;
        return run(request, null);
    }

    public PendingResult verifyBeforeUpdateEmail(String idToken, String newEmail, ActionCodeSettings settings) {
        KindedAuthRequest request = new KindedAuthRequest(1, 1);
        request.idToken = idToken;
        request.payload = new Object[] {newEmail, settings};
        return run(request, null);
    }

    /** Reauthenticates the user with the credential. */
    public PendingResult reauthenticate(FirebaseUser user, Credential credential) {
        KindedAuthRequest request = new KindedAuthRequest(8, 0);
        request.credential = credential;
        return run(request, user);
    }

    /** Links the credential to the user. */
    public PendingResult linkWithCredential(FirebaseUser user, Credential credential) {
        return this.dispatcher.signInWithProvider(this.app, user, credential, this.tenantId, new OperationCallback(this, 0));
    }

    public PendingResult reload(FirebaseUser user) {
        return run(new KindedAuthRequest(6, 0), user);
    }

    public PendingResult updateProfile(FirebaseUser user, ProfileUpdate update) {
        KindedAuthRequest request = new KindedAuthRequest(3, 0);
        request.payload = update;
        return run(request, user);
    }

    public PendingResult updatePhoneNumber(FirebaseUser user, PhoneCredential credential) {
        KindedAuthRequest request = new KindedAuthRequest(3, 1);
        request.credential = credential;
        return run(request, user);
    }

    /** Changes the user's password (kind 0) or email (kind 1). */
    public PendingResult updateUserString(FirebaseUser user, int kind, String value) {
        KindedAuthRequest request = new KindedAuthRequest(4, kind);
        request.payload = value;
        return run(request, user);
    }

    private PendingResult run(AuthRequest request, FirebaseUser user) {
        request.user = user;
        request.setApp(this.app);
        request.listener = new OperationCallback(this, 0);
        return this.dispatcher.enqueue(request);
    }

    public static final class Web {
        public final WebOperations operations = new WebOperations();
    }

    /** The one identity-provider flow that may be pending: {activity, source, auth, user}. */
    public static final class WebOperations {
        private Object[] pending;

        public synchronized boolean begin(Activity activity, TaskSource source, FirebaseAuth auth, FirebaseUser user) {
            if (this.pending != null) {
                return false;
            }
            this.pending = new Object[] {activity, source, auth, user};
            return true;
        }

        public synchronized Object[] take() {
            Object[] taken = this.pending;
            this.pending = null;
            return taken;
        }
    }
}
