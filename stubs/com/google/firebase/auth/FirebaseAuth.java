/*
 * Stand-in for the Firebase Auth SDK's entry point: one instance per app. Each operation is an
 * AuthRequest run by the project's TaskDispatcher (e) on its own thread against the in-memory
 * sign-in service stand-in (AuthApiClient, e.primary).
 */
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import unnamed.AuthApiClient;
import unnamed.FirebaseAppRef;
import unnamed.FirebaseAuthProvider;
import unnamed.KindedAuthRequest;
import unnamed.PendingResult;
import unnamed.TaskDispatcher;

public final class FirebaseAuth {
    private static final Map<FirebaseAppRef, FirebaseAuth> INSTANCES = new HashMap<>();
    public final FirebaseAppRef a;
    public final TaskDispatcher e;
    public String k;

    private FirebaseAuth(FirebaseAppRef app) {
        this.a = app;
        this.e = new TaskDispatcher(0, new AuthApiClient(app), Executors.newSingleThreadExecutor(), false);
    }

    public static synchronized FirebaseAuth getInstance(FirebaseAppRef app) {
        return INSTANCES.computeIfAbsent(app, FirebaseAuth::new);
    }

    /** Sends a verification mail to the user of the id token, with the given link settings. */
    public PendingResult k(FirebaseAuthProvider settings, String idToken) {
        KindedAuthRequest request = new KindedAuthRequest(1, 0);
        request.idToken = idToken;
        request.payload = settings;
        request.setApp(this.a);
        return this.e.enqueue(request);
    }
}
