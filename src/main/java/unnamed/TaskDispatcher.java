/*
 * Implements many unrelated callback and helper behaviours in one class, chosen by the integer
 * kind, with two untyped slots, primary and secondary, whose contents depend on that kind. The
 * constructors fill the slots. Each method then casts them to the types its kind expects, so an
 * instance must only be driven through the methods matching how it was built; a mismatch fails
 * with a ClassCastException. The behaviours cover playback wake-lock toggling, auth callback
 * relaying and request completion, location-update registration, launching sign-in links, MAC
 * dispatch, transport-stream table parsing, WebVTT cue and style parsing, key-parameter and ECDSA
 * key validation, availability caching, reCAPTCHA site-key handling and installer lookups. Several
 * static helpers need no instance state at all.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.location.LocationRequest;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.google.firebase.auth.internal.RecaptchaActivity;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements every callback interface at once so a single object can be handed to any of those
 * APIs. Only the overrides whose switch or casts fit the instance's kind do meaningful work.
 */
public final class TaskDispatcher implements ClientCallAction, PacketSectionHandler, TaskCompleteListener,
        CueFormatParser, TaskContinuation, ValueSupplier, CallHandler, MacFunction, AuthResponseCallback,
        FutureResultCallback, TaskSuccessContinuation {

    // Selects which of the behaviours below this instance performs.
    public final int kind;
    /**
     * First untyped slot. Depending on the constructor it holds, for example, a SparseIntArray
     * cache for kind 11, a Context for kind 4, a BitReader for kind 3 or a ParsableBytes for the
     * plain int constructor.
     */
    public Object primary;
    /**
     * Second untyped slot. It pairs with primary, for example an AvailabilityChecker for kind 11,
     * a TransportStreamReader for kind 3, or a wake lock created lazily by updateWakeLock.
     */
    public Object secondary;

    /**
     * Kind 11 gets an empty version-to-result cache plus the shared AvailabilityChecker used by
     * getAvailabilityCode. Every other kind gets the ParsableBytes input buffer and CssStyleParser
     * that parseWebVtt reuses on each call.
     */
    public TaskDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                {
                    AvailabilityChecker checker = AvailabilityChecker.instance;
                    primary = new SparseIntArray();
                    secondary = checker;
                    return;
                }
            default:
                primary = new ParsableBytes();
                secondary = new CssStyleParser();
                return;
        }
    }

    /**
     * Keeps a wake lock held only while both flags are true and releases it otherwise. Creation is
     * lazy and happens only on the first enabling call. The whole method synchronizes on the
     * dispatcher, so lock creation and acquire/release cannot interleave between threads. It
     * requires primary to be a Context and stores the lock in secondary.
     */
    public static void updateWakeLock(TaskDispatcher dispatcher, boolean enabled, boolean stayAwake) {
        synchronized (dispatcher) {
            boolean hold;
            // The lock is created only when enabling and none exists yet. A disabling call before
            // creation falls through to the null check below and returns without doing anything.
            if (enabled && dispatcher.secondary == null) {

                // Without the permission the method returns with secondary still null, so every
                // later enabling call retries the permission check rather than failing
                // permanently.
                if (((Context) dispatcher.primary).checkSelfPermission("android.permission.WAKE_LOCK") != PackageManager.PERMISSION_GRANTED) {
                    PlayerLog.warn("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                    return;
                }

                PowerManager powerManager = (PowerManager) ((Context) dispatcher.primary).getSystemService(Context.POWER_SERVICE);
                if (powerManager == null) {
                    PlayerLog.warn("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
                    return;
                }

                // The returned lock is stored before acquisition so that later calls reuse this
                // same instance instead of creating another.
                PowerManager.WakeLock wakeLock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
                dispatcher.secondary = wakeLock;
                // With reference counting off, repeated acquire calls from repeated enabling
                // updates are undone by a single release, so calls need not be balanced.
                wakeLock.setReferenceCounted(false);
            }
            PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) dispatcher.secondary;
            if (wakeLock == null) {
                return;
            }
            // Example: enabled but not stayAwake gives false, so an existing lock is released even
            // though it stays allocated for reuse.
            hold = enabled && stayAwake;
            if (hold) {
                wakeLock.acquire();
            } else {
                wakeLock.release();
            }
        }
    }

    /**
     * Builds the map sent for a text-editing state. The selection pair and the composing pair
     * are each handed to LogFormatter.putRange together with their two key names, and
     * the text goes in under "text".
     */
    public static HashMap toTextEditingState(String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent) {
        HashMap hashMap = new HashMap();
        hashMap.put("text", text);
        LogFormatter.putRange(selectionBase, hashMap, "selectionBase", selectionExtent, "selectionExtent");
        LogFormatter.putRange(composingBase, hashMap, "composingBase", composingExtent, "composingExtent");
        return hashMap;
    }

    /**
     * Parses a JSON claims string into a kind-22 dispatcher built with null slots. Only iat lands
     * in primary and exp in secondary, both as boxed longs; optLong yields 0 when a claim is
     * absent or not numeric. Malformed JSON is logged when debug logging is enabled and rethrown
     * as UnsupportedEncodingException carrying the same message.
     */
    public static TaskDispatcher parseJwtToken(String json) throws UnsupportedEncodingException {
        try {
            TaskDispatcher jwtToken = new TaskDispatcher(22, false);
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.optString("iss");
            jsonObject.optString("aud");
            jsonObject.optString("sub");
            jwtToken.primary = jsonObject.optLong("iat");
            jwtToken.secondary = jsonObject.optLong("exp");
            jsonObject.optBoolean("is_anonymous");
            return jwtToken;
        } catch (JSONException exception) {
            if (Log.isLoggable("JwtToken", 3)) {
                Log.d("JwtToken", "Failed to read JwtToken from JSONObject. ".concat(String.valueOf(exception)));
            }
            throw new UnsupportedEncodingException("Failed to read JwtToken from JSONObject. ".concat(String.valueOf(exception)));
        }
    }

    @Override
    public void onFailure(String serverCode) {
        // Kinds 15 and 17 keep their AuthCallbackRelay in primary and kind 16 keeps it in
        // secondary. Those three convert the error code string into a Status first. All other
        // kinds pass the raw string to an AuthFailureSink held in secondary.
        switch (kind) {
            case 15:
                {
                    AuthCallbackRelay callback1 = (AuthCallbackRelay) primary;
                    Status status1 = StatusErrors.fromCode(serverCode);
                    callback1.onFailureStatus(status1);
                    return;
                }
            case 16:
                {
                    AuthCallbackRelay callback2 = (AuthCallbackRelay) secondary;
                    Status status2 = StatusErrors.fromCode(serverCode);
                    callback2.onFailureStatus(status2);
                    return;
                }
            case 17:
                {
                    AuthCallbackRelay callback3 = (AuthCallbackRelay) primary;
                    Status status3 = StatusErrors.fromCode(serverCode);
                    callback3.onFailureStatus(status3);
                    return;
                }
            default:
                {
                    AuthFailureSink sink = (AuthFailureSink) secondary;
                    sink.onFailure(serverCode);
                    return;
                }
        }
    }

    /**
     * Converts a server account record into a SessionOptions whose provider list always starts
     * with one entry for the "firebase" provider, followed by one entry per linked provider in
     * record order. It also copies sign-in timestamps, link and profile state, and factor and
     * extra entries onto the result.
     */
    public static SessionOptions buildUserInfo(FirebaseAppRef firebaseAppRef, AccountInfo accountInfo) {
        ArgumentChecks.checkNotNull(firebaseAppRef);
        ArgumentChecks.checkNotNull(accountInfo);
        ArrayList arrayList = new ArrayList();
        ProviderUserInfo firebaseInfo = new ProviderUserInfo();
        // The checked value is the literal provider id assigned two lines below, so this check
        // concerns the constant rather than the input.
        ArgumentChecks.checkNotEmpty("firebase");
        String localId = accountInfo.localId;
        ArgumentChecks.checkNotEmpty(localId);
        firebaseInfo.uid = localId;
        firebaseInfo.providerId = "firebase";
        firebaseInfo.email = accountInfo.email;
        firebaseInfo.displayName = accountInfo.displayName;
        Uri uri = null;
        // A null or empty photo URL leaves both photoUrl and photoUri unset rather than storing an
        // empty Uri.
        if (!TextUtils.isEmpty(accountInfo.photoUrl)) {
            uri = Uri.parse(accountInfo.photoUrl);
        }
        if (uri != null) {
            firebaseInfo.photoUrl = uri.toString();
            firebaseInfo.photoUri = uri;
        }
        firebaseInfo.emailVerified = accountInfo.emailVerified;
        firebaseInfo.rawUserInfo = null;
        firebaseInfo.phoneNumber = accountInfo.phoneNumber;
        arrayList.add(firebaseInfo);
        List list = accountInfo.providers.items;
        // A null or empty provider list yields a result containing only the firebase entry.
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                ProviderInfo providerInfo = (ProviderInfo) list.get(i);
                ProviderUserInfo linkedInfo = new ProviderUserInfo();
                ArgumentChecks.checkNotNull(providerInfo);
                linkedInfo.uid = providerInfo.uid;
                String providerId = providerInfo.providerId;
                ArgumentChecks.checkNotEmpty(providerId);
                linkedInfo.providerId = providerId;
                linkedInfo.displayName = providerInfo.displayName;
                String photoUrl = providerInfo.photoUrl;
                Uri uri2 = null;
                if (!TextUtils.isEmpty(photoUrl)) {
                    uri2 = Uri.parse(photoUrl);
                }
                if (uri2 != null) {
                    linkedInfo.photoUrl = uri2.toString();
                    linkedInfo.photoUri = uri2;
                }
                linkedInfo.email = providerInfo.email;
                linkedInfo.phoneNumber = providerInfo.phoneNumber;
                // Linked-provider entries are always marked unverified here; only the firebase
                // entry takes emailVerified from the account record.
                linkedInfo.emailVerified = false;
                linkedInfo.rawUserInfo = providerInfo.rawUserInfo;
                arrayList.add(linkedInfo);
            }
        }

        SessionOptions userInfo = new SessionOptions(firebaseAppRef, arrayList);
        // SignInMetadata receives lastLoginAt first and createdAt second, in that argument order.
        userInfo.metadata = new SignInMetadata(accountInfo.lastLoginAt, accountInfo.createdAt);
        userInfo.linkState = accountInfo.linkState;
        userInfo.profileState = accountInfo.profileState;
        userInfo.setFactorEntries(ListCopies.copyOf(accountInfo.factorEntries));
        List list2 = accountInfo.extraEntries;
        // A missing extraEntries list is replaced with an empty one, so the field on the result is
        // never null.
        if (list2 == null) {
            list2 = new ArrayList();
        }
        userInfo.extraEntries = list2;
        return userInfo;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Registers location updates for the listener held in primary with the LocationRequest in
        // secondary, then completes the CompletionSource through a binder callback. obj2 is the
        // source and obj is the connected client.
        CompletionSource source = (CompletionSource) obj2;
        LocationClientImpl client = (LocationClientImpl) obj;
        ListenerHolder holder = (ListenerHolder) this.primary;
        LocationRequest locationRequest = (LocationRequest) this.secondary;
        // Calling getClass on a null reference throws NullPointerException, so this acts as a null
        // check on client.
        client.getClass();
        ListenerEntry entry = holder.currentEntry();
        ListenerKey key = (ListenerKey) entry.key;
        Objects.requireNonNull(key);
        ApiFeature[] features = client.getAvailableFeatures();
        // Newer services accept location updates that report back through a status callback.
        boolean callbackUpdatesSupported = false;
        if (features != null) {
            ApiFeature found = null;
            for (int i = 0; i < features.length; i++) {
                if ("location_updates_with_callback".equals(features[i].name)) {
                    found = features[i];
                    break;
                }
            }
            // The callback-based registration is used only when the service advertises this
            // feature at version 1 or higher. Otherwise the legacy update request below is sent.
            if (found != null && found.getVersion() >= 1L) {
                callbackUpdatesSupported = true;
            }
        }
        // Holding the client's listener map lock makes the lookup, stub reuse or insertion, and
        // the outgoing transaction one step, so two registrations for the same key cannot both
        // insert stubs.
        synchronized (client.listeners) {

            LocationListenerStub existing = (LocationListenerStub) client.listeners.get(key);
            LocationListenerStub stub;
            // An existing stub is reused only on the legacy path. On the callback path a new stub
            // always replaces it, and the old stub stays in existing so it can be passed to the
            // service as the previous registration.
            if (existing != null && !callbackUpdatesSupported) {
                ListenerHolder existingHolder = existing.holder;
                synchronized (existingHolder) {
                    ListenerEntry current = (ListenerEntry) existingHolder.current;
                    // Re-points the reused stub at the new listener entry and clears the key of
                    // the entry it replaces. The same entry object is left untouched.
                    if (current != entry) {
                        current.key = null;
                        existingHolder.current = entry;
                    }
                    stub = existing;
                    // Clearing existing after reuse keeps the reused stub from also being reported
                    // as a previous registration.
                    existing = null;
                }
            } else {
                stub = new LocationListenerStub(holder);
                client.listeners.put(key, stub);
            }

            if (callbackUpdatesSupported) {
                RemoteProxy proxy = (LocationServiceProxy) client.getService();
                String keyId = key.toIdString();

                // The old stub, if any, rides in the second slot and the new stub in the third, so
                // the service can swap one for the other under the same id string.
                LocationUpdateRegistration registration = new LocationUpdateRegistration(
                        2,
                        existing == null ? null : existing,
                        stub,
                        null,
                        keyId);

                StatusCallbackBinder binder = new StatusCallbackBinder(null, source);

                Parcel parcel = proxy.obtainData();

                ParcelWriter.writeParcelable(parcel, registration);
                ParcelWriter.writeParcelable(parcel, locationRequest);
                parcel.writeStrongBinder(binder);
                // The registration, the request and the status binder are written in this order;
                // transaction code 88 is used only on the callback-capable path.
                proxy.transact(88, parcel);
            } else {
                RemoteProxy proxy = (LocationServiceProxy) client.getService();

                // Wraps the request for the legacy API, passing four false flags and
                // Long.MAX_VALUE as the final argument.
                LocationRequestInternal internalRequest = new LocationRequestInternal(
                        locationRequest,
                        null,
                        false,
                        false,
                        false,
                        false,
                        Long.MAX_VALUE);

                // On this path the result callback holding both the source and the stub is what
                // completes the caller's task.
                ListenerResultCallback resultCallback = new ListenerResultCallback(source, stub);
                String keyId = key.toIdString();
                LocationRequestUpdateData updateData = new LocationRequestUpdateData(
                        1,
                        internalRequest,
                        null,
                        stub,
                        null,
                        resultCallback,
                        keyId);

                Parcel parcel = proxy.obtainData();
                ParcelWriter.writeParcelable(parcel, updateData);
                // The legacy path sends a single parcelable under transaction code 59.
                proxy.transact(59, parcel);
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Completes the tracker of the CaptureRequestState in secondary and ignores the result
        // value. onError completes the same tracker, so it finishes on either outcome.
        CaptureRequestState state = (CaptureRequestState) this.secondary;
        state.tracker.complete();
    }

    @Override
    public void onComplete(TaskResult task) {
        // Runs when a task finishes, whatever its outcome. Kinds 9 and 12 drop the finished source
        // from a pending collection, kind 24 opens a sign-in link for a GenericIdpActivity, and
        // every other kind does the same for a RecaptchaActivity.
        switch (kind) {
            case 9:
                {
                    PendingTasks pendingTasks = (PendingTasks) primary;
                    CompletionSource source = (CompletionSource) secondary;
                    // Kind 9 removes the source under the collection's lock. Kind 12 below removes
                    // it without taking any lock.
                    synchronized (pendingTasks.lock) {
                        pendingTasks.pending.remove(source);
                        return;
                    }
                }
            case 12:
                {
                    ((CompletionRegistry) secondary).pending.remove((CompletionSource) primary);
                    return;
                }
            case 24:
                {
                    GenericIdpActivity activity = (GenericIdpActivity) primary;
                    String appId = (String) secondary;
                    Intent viewIntent = new Intent("android.intent.action.VIEW");
                    // The probe intent carries no data, so it only checks that some activity can
                    // handle a view action. When none can, the error is logged and
                    // activity.cancelFlow() is called instead of launching anything.
                    if (activity.getPackageManager().resolveActivity(viewIntent, 0) != null) {
                        List<ResolveInfo> services = activity.getPackageManager()
                                .queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"),
                                0);
                        // A non-empty list of custom-tabs services selects an in-app tab.
                        // Otherwise the link opens as a plain view intent tagged with appId as the
                        // browser application id.
                        if (services != null && !services.isEmpty()) {
                            Reply customTab = new CustomTabIntentBuilder(1).build();
                            Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.");
                            // The task result is cast to the Uri to open. On this path the flags
                            // are added only to the browser intent, whereas the default case also
                            // adds them to the tab intent.
                            Uri uri = (Uri) task.getResult();
                            Intent tabIntent = (Intent) customTab.first;
                            tabIntent.setData(uri);
                            activity.startActivity(tabIntent, (Bundle) customTab.second);
                        } else {
                            Intent browserIntent = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                            browserIntent.putExtra("com.android.browser.application_id", appId);
                            Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.");
                            browserIntent.addFlags(1073741824);
                            browserIntent.addFlags(268435456);
                            activity.startActivity(browserIntent);
                        }
                    } else {
                        Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
                        activity.cancelFlow();
                    }
                    return;
                }
            default:
                {
                    RecaptchaActivity activity = (RecaptchaActivity) primary;
                    String appId = (String) secondary;
                    Intent viewIntent = new Intent("android.intent.action.VIEW");
                    if (activity.getPackageManager().resolveActivity(viewIntent, 0) != null) {
                        List<ResolveInfo> services = activity.getPackageManager()
                                .queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"),
                                0);
                        if (services != null && !services.isEmpty()) {
                            Reply customTab = new CustomTabIntentBuilder(1).build();
                            Intent tabIntent = (Intent) customTab.first;
                            // Unlike kind 24, the reCAPTCHA path adds the same two flags to the
                            // custom-tab intent too, and it logs nothing before launching.
                            tabIntent.addFlags(1073741824);
                            tabIntent.addFlags(268435456);
                            tabIntent.setData((Uri) task.getResult());
                            activity.startActivity(tabIntent, (Bundle) customTab.second);
                        } else {
                            Intent browserIntent = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                            browserIntent.putExtra("com.android.browser.application_id", appId);
                            browserIntent.addFlags(1073741824);
                            browserIntent.addFlags(268435456);
                            activity.startActivity(browserIntent);
                        }
                    } else {
                        Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
                        activity.cancelFlow();
                    }
                    return;
                }
        }
    }

    @Override
    public void handleResult(ApiResponse response) {
        // Handles a successful response for the auth kinds. Kinds 15 and 17 turn a token response
        // into a bearer TokenPair and fetch account info with it. Kind 16 dispatches on the
        // enrollment request type. Every other kind just reports success on the relay in primary.
        switch (kind) {
            case 15:
                {
                    AuthCallbackRelay callback1 = (AuthCallbackRelay) this.primary;
                    TokenResponse tokenResponse = (TokenResponse) response;
                    // Both tokens must be present. If either is empty, the relay receives the
                    // status derived from "INTERNAL_SUCCESS_SIGN_OUT" instead of an account fetch.
                    if (!TextUtils.isEmpty(tokenResponse.idToken) && !TextUtils.isEmpty(tokenResponse.refreshToken)) {
                        // The expiry value is derived from the id token by JwtExpiry, not taken
                        // from the response.
                        long expiresIn = JwtExpiry.expiresIn(tokenResponse.idToken);
                        TokenPair tokens1 = new TokenPair(tokenResponse.refreshToken, tokenResponse.idToken, Long.valueOf(expiresIn), "Bearer");
                        ((AuthApiClient) ((SignInHandler) secondary).apiClient).fetchAccountInfo(tokens1, null, null, Boolean.FALSE, null, callback1, this);
                    } else {
                        callback1.onFailureStatus(StatusErrors.fromCode("INTERNAL_SUCCESS_SIGN_OUT"));
                    }
                    return;
                }
            case 16:
                {
                    AuthCallbackRelay callback2 = (AuthCallbackRelay) this.secondary;
                    EnrollmentResponse enrollmentResponse = (EnrollmentResponse) response;
                    EnrollmentStartRequest startRequest = (EnrollmentStartRequest) primary;

                    // Phone enrollment yields only the session info, while TOTP enrollment passes
                    // the whole response. Any other request type goes to Failures.raise with the
                    // offending class name.
                    if (startRequest instanceof PhoneEnrollmentStartRequest) {
                        callback2.onEnrollmentSession(enrollmentResponse.getSessionInfo());
                    } else if (startRequest instanceof TotpEnrollmentStartRequest) {
                        callback2.onTotpEnrollment(enrollmentResponse);
                    } else {
                        Failures.raise(Texts.join("startMfaEnrollmentRequest must be an instance of either StartPhoneMfaEnrollmentRequest or StartTotpMfaEnrollmentRequest but was ", startRequest.getClass().getName(), "."));
                    }
                    return;
                }
            case 17:
                {
                    SignInResponse signInResponse = (SignInResponse) response;
                    long expiresIn = JwtExpiry.expiresIn(signInResponse.idToken);
                    TokenPair tokens2 = new TokenPair(signInResponse.refreshToken, signInResponse.idToken, Long.valueOf(expiresIn), "Bearer");
                    // For kind 17 the API client comes from the third element of the ValueTriple
                    // in secondary, while the relay stays in primary.
                    AuthApiClient apiClient = (AuthApiClient) ((ValueTriple) secondary).third;
                    apiClient.fetchAccountInfo(tokens2, null, null, Boolean.FALSE, null, (AuthCallbackRelay) primary, this);
                    return;
                }
            default:
                {
                    AuthCallbackRelay callback = (AuthCallbackRelay) primary;
                    callback.onSucceeded();
                    return;
                }
        }
    }

    @Override
    public byte[] transform(int length, byte[] in) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {

        // Chooses the MAC implementation by input size. For example, a 64-byte input goes to the
        // ShortInputMac in primary and a 65-byte input to the LongInputMac in secondary. The
        // requested output length is passed through unchanged.
        if (in.length <= 64) {
            ShortInputMac shortMac = (ShortInputMac) primary;
            return shortMac.compute(length, in);
        } else {
            LongInputMac longMac = (LongInputMac) secondary;
            return longMac.compute(length, in);
        }
    }

    // Reads a program association table and registers a section reader for every program map PID.
    @Override
    public void consumePackets(ParsableBytes data) {

        // Newly found program map PIDs are registered into the reader's SparseArray keyed by PID,
        // and the 4-byte BitReader in primary is refilled for each table entry.
        TransportStreamReader streamReader = (TransportStreamReader) secondary;
        SparseArray readers = streamReader.readers;
        BitReader bits = (BitReader) primary;

        // The first byte must be 0 and the next byte must have its top bit set. Any other section
        // is ignored entirely.
        if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() & 0x80) != 0) {
            // Skipping 6 more bytes, after the 2 already read, moves past the 8-byte section
            // header to the first program entry.
            data.skipBytes(6);

            // Each entry occupies 4 bytes, so, for example, 12 remaining bytes give 3 iterations.
            // Any remainder under 4 bytes is left unread.
            for (int count = data.bytesLeft() / 4, i = 0; i < count; ++i) {
                data.readBytes(bits.data, 0, 4);
                bits.setPosition(0);
                // Entry layout: 16-bit program number, 3 skipped bits, then a 13-bit PID.
                int programNumber = bits.readBits(16);
                bits.skipBits(3);
                // Program number 0 carries no program map PID, so its 13 bits are skipped and
                // nothing is registered.
                if (programNumber == 0) {
                    bits.skipBits(13);
                } else {
                    int pid = bits.readBits(13);
                    // A PID that already has a reader is not replaced, so repeated tables do not
                    // reset existing program map readers or inflate readerCount.
                    if (readers.get(pid) == null) {
                        readers.put(pid, new SectionReaderWrapper(new ProgramMapReader(streamReader, pid)));
                        streamReader.readerCount += 1;
                    }
                }
            }

            // Unless the reader's mode is 2, the reader stored under PID 0 is removed after one
            // table, so no further sections on that PID are handled.
            if (streamReader.mode != 2) {
                readers.remove(0);
            }
        }
    }

    @Override
    public void onError(Throwable th) {
        // Reports a failed capture submission to the session's error consumer and then completes
        // the tracker. primary is a Reply whose first element is the list of CaptureConfigs and
        // whose second element is the CaptureStatus.
        CaptureRequestState state = (CaptureRequestState) this.secondary;
        Reply reply = (Reply) this.primary;

        // A closed status returns at once, so neither an error event is sent nor the tracker
        // completed on this path.
        if (((CaptureStatus) reply.second).closed) {
            return;
        }

        // The event is tagged with the config id of the first CaptureConfig, or -1 when that
        // config has no id option.
        Object configId = ((CaptureConfig) ((ArrayList) reply.first).get(0)).options.values.get("CAPTURE_CONFIG_ID_KEY");
        int value2;
        if (configId == null) {
            value2 = -1;
        } else {
            value2 = (Integer) configId;
        }

        CaptureListener listener = state.listener;
        // A CaptureFailure is delivered as-is. Any other throwable is wrapped in a new
        // CaptureFailure with code 2 and the original as its cause.
        if (th instanceof CaptureFailure) {
            CaptureFailure failure = (CaptureFailure) th;
            CaptureErrorEvent event = new CaptureErrorEvent(value2, failure);
            listener.getClass();
            // MainThreadCheck.verify runs before the consumer is called on either branch.
            MainThreadCheck.verify();
            ((SessionCallbacks) listener.callbacks).errorConsumer.accept(event);
        } else {
            CaptureFailure failure = new CaptureFailure("Failed to submit capture request", 2, th);
            CaptureErrorEvent event = new CaptureErrorEvent(value2, failure);
            listener.getClass();
            MainThreadCheck.verify();
            ((SessionCallbacks) listener.callbacks).errorConsumer.accept(event);
        }

        state.tracker.complete();
    }

    @Override
    public void onReady(TimeAdjuster timeAdjuster, ExtractorSink extractorSink, TrackIdSource trackIdSource) {

    }

    @Override
    public Object createPair() {
        ValueFactory secondFactory = (ValueFactory) this.secondary;

        Object configClient = ((ValueFactory) this.primary).get();
        Object storageClient = secondFactory.get();

        return new ClientBundle((ConfigClient) configClient, (StorageClient) storageClient);
    }

    @Override
    public void parseWebVtt(byte[] bytes, int offset, int byteCount, CueConsumer cueConsumer, OutputOptions outputOptions) {
        ParsableBytes input = (ParsableBytes) this.primary;
        input.reset(offset + byteCount, bytes);
        input.setPosition(offset);
        ArrayList styles = new ArrayList();

        try {
            // A header that fails validation is rethrown as IllegalArgumentException wrapping the
            // ParseFailure.
            WebvttHeader.validate(input);
        } catch (ParseFailure failure) {
            throw new IllegalArgumentException(failure);
        }

        // Consumes the rest of the header block up to its first empty line or the end of input.
        while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {}

        ArrayList cues = new ArrayList();

        // Each pass classifies the next block by its first line. A null line means end of input
        // (0), an exact "STYLE" line a style block (2), a line starting with "NOTE" a comment (1),
        // and anything else a cue (3).
        while (true) {
            int position = 0;
            int type = -1;
            while (type == -1) {
                position = input.position;
                String line = input.readLine(StandardCharsets.UTF_8);
                if (line == null) {
                    type = 0;
                } else if ("STYLE".equals(line)) {
                    type = 2;
                } else if (line.startsWith("NOTE")) {
                    type = 1;
                } else {
                    type = 3;
                }
            }

            // Rewinds to the block's first line so each handler sees the block from its start.
            input.setPosition(position);

            if (type == 0) {
                // Only at end of input are the collected cues emitted; nothing is emitted earlier.
                CueEmitter.emit(new ValueTriple(cues), cueConsumer, outputOptions);
                return;
            }

            if (type == 1) {

                // A NOTE block is skipped up to its empty line.
                while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {}
                continue;
            }

            if (type == 2) {

                // Style blocks are accepted only before the first cue has been collected; a later
                // one goes to Failures.raise.
                if (cues.isEmpty()) {

                    // Drops the "STYLE" line itself so the CSS text starts on the next line.
                    input.readLine(StandardCharsets.UTF_8);
                    CssStyleParser cssParser = (CssStyleParser) this.secondary;
                    ParsableBytes styleInput = cssParser.buffer;
                    StringBuilder sb = cssParser.builder;
                    sb.setLength(0);
                    int blockStart = input.position;

                    // Finds the end of the style block, then points the CSS parser's own buffer at
                    // the same bytes from blockStart up to that end, so rules cannot read past the
                    // block.
                    while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {}
                    styleInput.reset(input.position, input.data);
                    styleInput.setPosition(blockStart);
                    ArrayList blockStyles = new ArrayList();

                    while (true) {
                        CssStyleParser.skipWhitespace(styleInput);
                        String selector;
                        // Every rule must start with "::cue". A "{" right after it means an empty
                        // selector, which later leaves the style's targets empty; a "(" means a
                        // selector in parentheses follows.
                        if (styleInput.bytesLeft() >= 5 && "::cue".equals(styleInput.readString(5, StandardCharsets.UTF_8))) {
                            int tokenStart = styleInput.position;
                            String token = CssStyleParser.nextToken(styleInput, sb);
                            if (token != null) {
                                if ("{".equals(token)) {
                                    styleInput.setPosition(tokenStart);
                                    selector = "";
                                } else {
                                    if ("(".equals(token)) {
                                        int scanPosition = styleInput.position;
                                        int limit = styleInput.limit;
                                        boolean closingFound = false;

                                        // Scans forward until a ')' has been consumed or the
                                        // buffer ends. Stepping back one position keeps the ')'
                                        // out of the selector. For example, "::cue(c.red)" yields
                                        // "c.red".
                                        while (scanPosition < limit && !closingFound) {
                                            char current = (char) styleInput.data[scanPosition];
                                            closingFound = current == ')';
                                            scanPosition = scanPosition + 1;
                                        }

                                        scanPosition--;
                                        selector = styleInput.readString(scanPosition - styleInput.position, StandardCharsets.UTF_8).trim();
                                    } else {
                                        selector = null;
                                    }
                                    // The closing parenthesis must be the next token, otherwise
                                    // the selector is discarded.
                                    if (!")".equals(CssStyleParser.nextToken(styleInput, sb))) {
                                        selector = null;
                                    }
                                }
                            } else {
                                selector = null;
                            }
                        } else {
                            selector = null;
                        }

                        // An invalid selector or a missing "{" stops parsing the entire style
                        // block, so any later rules in it are dropped.
                        if (selector == null || !"{".equals(CssStyleParser.nextToken(styleInput, sb))) {
                            break;
                        }

                        // Every target and property starts at its default. An unset attribute uses
                        // -1 or false, so only declarations actually present change the style.
                        CssStyle style = new CssStyle();
                        style.targetId = "";
                        style.targetTag = "";
                        style.targetClasses = Collections.EMPTY_SET;
                        style.targetVoice = "";
                        style.fontFamily = null;
                        style.hasFontColor = false;
                        style.hasBackgroundColor = false;
                        style.linethrough = -1;
                        style.underline = -1;
                        style.bold = -1;
                        style.italic = -1;
                        style.fontSizeUnit = -1;
                        style.rubyPosition = -1;
                        style.combineUpright = false;
                        if (!selector.isEmpty()) {
                            // indexOf(91) looks for '['. Any bracketed part is matched against
                            // ATTRIBUTE_PATTERN for a voice name and is then cut off, matched or
                            // not.
                            int bracketIndex = selector.indexOf(91);

                            if (bracketIndex != -1) {
                                Matcher matcher = CssStyleParser.ATTRIBUTE_PATTERN.matcher(selector.substring(bracketIndex));
                                if (matcher.matches()) {
                                    style.targetVoice = matcher.group(1);
                                }

                                selector = selector.substring(0, bracketIndex);
                            }

                            // The -1 limit keeps trailing empty segments. The first dot-separated
                            // part is tag#id, where indexOf(35) finds '#', and the rest are
                            // classes. For example, "v#a.x.y" gives tag "v", id "a" and classes
                            // {x, y}.
                            String[] parts = selector.split("\\.", -1);
                            String tagAndId = parts[0];
                            int hashIndex = tagAndId.indexOf(35);
                            if (hashIndex != -1) {
                                style.targetTag = tagAndId.substring(0, hashIndex);
                                style.targetId = tagAndId.substring(hashIndex + 1);
                            } else {
                                style.targetTag = tagAndId;
                            }

                            if (parts.length > 1) {
                                int length = parts.length;
                                StateChecks.checkArgument(length <= parts.length);
                                String[] classes = Arrays.copyOfRange(parts, 1, length);
                                style.targetClasses = new HashSet(Arrays.asList(classes));
                            }
                        }

                        boolean blockEnded = false;
                        String token = null;
                        // Reads declarations until a "}" token or the end of input. Only a block
                        // ended by "}" is kept as a style.
                        while (!blockEnded) {
                            int tokenStart = styleInput.position;
                            token = CssStyleParser.nextToken(styleInput, sb);
                            blockEnded = token == null || "}".equals(token);

                            if (!blockEnded) {
                                // Rewinds over the peeked token so the property name is read from
                                // its start.
                                styleInput.setPosition(tokenStart);
                                CssStyleParser.skipWhitespace(styleInput);
                                String property = CssStyleParser.readPropertyName(styleInput, sb);
                                // A declaration needs a non-empty property name followed by ":".
                                // Otherwise the loop moves on without consuming anything further
                                // here.
                                if (!property.isEmpty() && ":".equals(CssStyleParser.nextToken(styleInput, sb))) {
                                    CssStyleParser.skipWhitespace(styleInput);
                                    StringBuilder valueBuilder = new StringBuilder();
                                    boolean valueEnded = false;

                                    // Joins value tokens until ";" or "}". The terminator is
                                    // pushed back and read once more below. Running out of input
                                    // makes the value null, which drops the declaration.
                                    while (true) {
                                        String value;

                                        if (!valueEnded) {
                                            int partStart = styleInput.position;
                                            String part = CssStyleParser.nextToken(styleInput, sb);
                                            if (part != null) {
                                                if (!"}".equals(part) && !";".equals(part)) {
                                                    valueBuilder.append(part);
                                                    continue;
                                                }
                                                styleInput.setPosition(partStart);
                                                valueEnded = true;
                                                continue;
                                            }
                                            value = null;
                                        } else {
                                            value = valueBuilder.toString();
                                        }

                                        if (value != null && !value.isEmpty()) {
                                            int endStart = styleInput.position;
                                            String end = CssStyleParser.nextToken(styleInput, sb);
                                            // The value must be followed by ";" or "}". A "}" is
                                            // pushed back so the outer loop sees the end of the
                                            // block; any other token drops this declaration.
                                            if (!";".equals(end)) {
                                                if (!"}".equals(end)) {
                                                    break;
                                                }
                                                styleInput.setPosition(endStart);
                                            }

                                            if ("color".equals(property)) {
                                                // Color values are parsed by ColorParser in CSS
                                                // mode, and the has-flag records that a color was
                                                // set.
                                                style.fontColor = ColorParser.parseCssColor(value, true);
                                                style.hasFontColor = true;
                                                break;
                                            }
                                            if ("background-color".equals(property)) {
                                                style.backgroundColor = ColorParser.parseCssColor(value, true);
                                                style.hasBackgroundColor = true;
                                                break;
                                            }
                                            // Only "over" and "under" change rubyPosition, to 1
                                            // and 2 respectively; other values leave it at -1.
                                            if ("ruby-position".equals(property)) {
                                                if ("over".equals(value)) {
                                                    style.rubyPosition = 1;
                                                    break;
                                                }
                                                if ("under".equals(value)) {
                                                    style.rubyPosition = 2;
                                                }
                                                break;
                                            }
                                            if ("text-combine-upright".equals(property)) {
                                                // Example: "all" or "digits 2" both give true; any
                                                // other value gives false.
                                                style.combineUpright = "all".equals(value) || value.startsWith("digits");
                                                break;
                                            }
                                            if ("text-decoration".equals(property)) {
                                                // Only these exact values set the flag to 1; any
                                                // other value leaves the attribute at -1 rather than
                                                // setting 0.
                                                if ("underline".equals(value)) {
                                                    style.underline = 1;
                                                }
                                                break;
                                            }
                                            if ("font-family".equals(property)) {
                                                style.fontFamily = StringCase.lowerCase(value);
                                                break;
                                            }
                                            if ("font-weight".equals(property)) {
                                                if ("bold".equals(value)) {
                                                    style.bold = 1;
                                                }
                                                break;
                                            }
                                            if ("font-style".equals(property)) {
                                                if ("italic".equals(value)) {
                                                    style.italic = 1;
                                                }
                                                break;
                                            }
                                            if ("font-size".equals(property)) {
                                                // The value is lowercased before matching, so
                                                // "1.5EM" is accepted like "1.5em". It then gives
                                                // fontSizeUnit 2 and fontSize 1.5 from the number
                                                // group.
                                                Matcher sizeMatcher = CssStyleParser.FONT_SIZE_PATTERN.matcher(StringCase.lowerCase(value));
                                                if (!sizeMatcher.matches()) {
                                                    PlayerLog.warn("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                                                    break;
                                                }
                                                String unit = sizeMatcher.group(2);
                                                switch (unit) {
                                                    case "%":
                                                        style.fontSizeUnit = 3;
                                                        break;
                                                    case "em":
                                                        style.fontSizeUnit = 2;
                                                        break;
                                                    case "px":
                                                        style.fontSizeUnit = 1;
                                                        break;
                                                    default:
                                                        // A unit the pattern matched but this switch does
                                                        // not handle goes to Errors.failUnexpected, and the
                                                        // return leaves parseWebVtt without emitting any
                                                        // cues.
                                                        Errors.failUnexpected();
                                                        return;
                                                }
                                                String size = sizeMatcher.group(1);
                                                style.fontSize = Float.parseFloat(size);
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        if ("}".equals(token)) {
                            blockStyles.add(style);
                        }
                    }

                    // Styles from this block are added to the list every later cue is parsed
                    // against.
                    styles.addAll(blockStyles);
                    continue;
                }

                Failures.raise("A style block was found after the first cue.");
                return;
            }

            if (type == 3) {
                // A cue either starts with a timing line or has an identifier line followed by the
                // timing line. For example, "intro" then a timing line gives a cue with id
                // "intro".
                Charset charset = StandardCharsets.UTF_8;
                String firstLine = input.readLine(charset);
                CueInfo cue;
                if (firstLine == null) {
                    cue = null;
                } else {
                    Pattern pattern = CueParser.CUE_HEADER_PATTERN;
                    Matcher matcher = pattern.matcher(firstLine);
                    if (matcher.matches()) {
                        cue = CueParser.parseCue(null, matcher, input, styles);
                    } else {
                        // When neither of the first two lines matches, both are consumed and no
                        // cue is added, so the loop carries on from the line after them.
                        cue = null;
                        String secondLine = input.readLine(charset);
                        if (secondLine != null) {
                            Matcher secondMatcher = pattern.matcher(secondLine);
                            if (secondMatcher.matches()) {
                                cue = CueParser.parseCue(firstLine.trim(), secondMatcher, input, styles);
                            }
                        }
                    }
                }

                if (cue != null) {
                    cues.add(cue);
                }
            }
        }
    }

    @Override
    public int getType() {
        // Returns 1 regardless of kind.
        return 1;
    }

    public PendingResult enqueue(AuthRequest authRequest) {
        // Hands the request to the Executor in secondary inside a kind-4 RunnableTask that holds
        // this dispatcher, the request and a fresh CompletionSource. The source's task is returned
        // before the request runs, and completing it is left to that runnable.
        final CompletionSource source = new CompletionSource();
        Executor executor = (Executor) this.secondary;

        final RunnableTask runnableTask = new RunnableTask(4);
        runnableTask.owner = this;
        runnableTask.request = authRequest;
        runnableTask.source = source;

        executor.execute(runnableTask);

        return source.task;
    }

    public void completeTask(Object value, Status status) {
        // Completes the CompletionSource in secondary for the AuthRequest in primary. A null
        // status means success and the result is set. Otherwise the error becomes a multifactor
        // exception, an account-collision exception or a generic auth exception.
        AuthRequest authRequest = (AuthRequest) this.primary;
        CompletionSource source = (CompletionSource) this.secondary;
        ArgumentChecks.checkPresent("completion source cannot be null", source);

        if (status != null) {

            // Resolver data means a second factor is required. The resulting exception carries a
            // resolver built from the listed factors and session.
            if (authRequest.resolverData != null) {

                FirebaseAuth auth = FirebaseAuth.getInstance(authRequest.app);
                ValueTriple resolverData = authRequest.resolverData;
                // The signed-in user is attached only for the two reauthenticate API names; other
                // APIs pass null.
                SessionOptions opts = !"reauthenticateWithCredential".equals(authRequest.getApiName()) && !"reauthenticateWithCredentialWithData".equals(authRequest.getApiName()) ? null : authRequest.user;

                auth.getClass();
                // The message pair is looked up for the fixed code 17078, and its two strings
                // become the exception's code and message.
                Pair pair = (Pair) AuthErrors.MESSAGES.get(17078);

                String first = (String) pair.first;
                String second = (String) pair.second;
                List list = (List) resolverData.second;

                // The listed factors are split into phone and TOTP lists for the resolver. Factors
                // of any other type are simply left out of these two lists.
                ArrayList factors = ListCopies.copyOf(list);
                ArrayList phoneFactors = new ArrayList();
                for (int i = 0; i < factors.size(); i++) {
                    FactorInfo factor = (FactorInfo) factors.get(i);
                    if (factor instanceof PhoneFactorInfo) {
                        phoneFactors.add((PhoneFactorInfo) factor);
                    }
                }

                ArrayList factors2 = ListCopies.copyOf(list);
                ArrayList totpFactors = new ArrayList();
                for (int i = 0; i < factors2.size(); i++) {
                    FactorInfo factor = (FactorInfo) factors2.get(i);
                    if (factor instanceof TotpFactorInfo) {
                        totpFactors.add((TotpFactorInfo) factor);
                    }
                }

                ArrayList factors3 = ListCopies.copyOf(list);
                String sessionId = (String) resolverData.first;
                ArgumentChecks.checkNotEmpty(sessionId);
                IdTokenData sessionData = new IdTokenData();
                sessionData.phoneFactors = new ArrayList();
                sessionData.totpFactors = new ArrayList();

                // Here every factor must be phone or TOTP. Any other type goes to Failures.raise
                // with its factor id, and the source is left incomplete.
                for (int i = 0; i < factors3.size(); i++) {
                    FactorInfo factor = (FactorInfo) factors3.get(i);

                    if (factor instanceof PhoneFactorInfo) {
                        sessionData.phoneFactors.add((PhoneFactorInfo) factor);
                    } else {

                        if (!(factor instanceof TotpFactorInfo)) {
                            Failures.raise("MultiFactorInfo must be either PhoneMultiFactorInfo or TotpMultiFactorInfo. The factorId of this MultiFactorInfo: ".concat(factor.getFactorId()));
                            return;
                        }

                        sessionData.totpFactors.add((TotpFactorInfo) factor);
                    }
                }

                sessionData.sessionId = sessionId;

                FirebaseAppRef firebaseAppRef = auth.app;
                // The app is checked with ensureAlive before its name is read for the resolver.
                firebaseAppRef.ensureAlive();
                String appName = firebaseAppRef.name;
                SecondFactorSession session = (SecondFactorSession) resolverData.third;

                final ResolverSession resolverSession = new ResolverSession(phoneFactors, sessionData, appName, session, opts, totpFactors);

                MultiFactorException result = new MultiFactorException(first, second);
                result.resolver = resolverSession;
                source.setException(result);

            } else {

                final AuthCredentialBase credential = authRequest.credential;
                if (credential != null) {

                    final String email = authRequest.email;
                    final int statusCode = status.getStatusCode();

                    // Only codes 17012, 17007 and 17025 produce a collision exception carrying the
                    // original credential and email. A code missing from the message table falls
                    // back to the generic internal-error text.
                    if (statusCode == 17012 || statusCode == 17007 || statusCode == 17025) {
                        Pair<String, String> stringStringPair = (Pair) AuthErrors.MESSAGES.get(statusCode);
                        String errorMessage = stringStringPair != null ? (String) stringStringPair.second : "An internal error has occurred.";
                        String description = AuthErrors.describe(errorMessage, status);
                        String codeName = AuthErrors.codeName(statusCode);
                        CollisionException result = new CollisionException(codeName, description);
                        result.credential = credential;
                        result.email = email;
                        source.setException(result);
                    } else {

                        source.setException(AuthErrors.toException(status));
                    }
                } else {

                    source.setException(AuthErrors.toException(status));

                }
            }
        } else {

            source.setResult(value);
        }

    }

    public PendingResult signInWithProvider(final FirebaseAppRef firebaseAppRef, final SessionOptions userInfo, final AuthCredentialBase credential, final String tenantId, final UserCallback userCallback) {
        // Routes a credential to the matching sign-in request and queues it through enqueue. Each
        // request gets the same app, user and callback before it is queued.
        ArgumentChecks.checkNotNull(firebaseAppRef);
        ArgumentChecks.checkNotNull(credential);
        ArgumentChecks.checkNotNull(userInfo);
        ArgumentChecks.checkNotNull(userCallback);
        List blockedProviders = userInfo.blockedProviders;
        // If the user's blocked provider list contains this credential's provider, a failed task
        // with status 17015 is returned at once and nothing is queued.
        if (blockedProviders != null && blockedProviders.contains(credential.getProvider())) {
            return TaskResults.forException(AuthErrors.toException(new Status(17015, null, null, null)));
        } else {

            if (credential instanceof EmailCredential) {
                EmailCredential emailCredential = (EmailCredential) credential;
                // An email credential with an empty password is treated as an email-link sign-in
                // and carries tenantId along; otherwise the password flow is used.
                if (TextUtils.isEmpty(emailCredential.password)) {
                    EmailLinkSignInRequest linkRequest = new EmailLinkSignInRequest(emailCredential, tenantId);
                    linkRequest.app = firebaseAppRef;
                    linkRequest.user = userInfo;
                    linkRequest.callback = userCallback;
                    linkRequest.setCallback(userCallback);
                    return enqueue(linkRequest);
                } else {
                    EmailPasswordSignInRequest passwordRequest = new EmailPasswordSignInRequest(emailCredential);
                    passwordRequest.app = firebaseAppRef;
                    passwordRequest.user = userInfo;
                    passwordRequest.callback = userCallback;
                    passwordRequest.setCallback(userCallback);
                    return enqueue(passwordRequest);
                }
            } else if (credential instanceof PhoneCredential) {

                // The phone path runs ThreadSafetyGuard.check before building its request.
                ThreadSafetyGuard.check();

                PhoneSignInRequest phoneRequest = new PhoneSignInRequest((PhoneCredential) credential, 0);
                phoneRequest.app = firebaseAppRef;
                phoneRequest.user = userInfo;
                phoneRequest.callback = userCallback;
                phoneRequest.setCallback(userCallback);
                return enqueue(phoneRequest);
            } else {
                CredentialSignInRequest credentialRequest = new CredentialSignInRequest(credential);
                credentialRequest.app = firebaseAppRef;
                credentialRequest.user = userInfo;
                credentialRequest.callback = userCallback;
                credentialRequest.setCallback(userCallback);
                return enqueue(credentialRequest);
            }
        }
    }

    public void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
        // Only 16- and 32-byte sizes are accepted. For example, 24 throws
        // InvalidAlgorithmParameterException and leaves primary unchanged.
        if (!(keySize == 16) && !(keySize == 32)) {

            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", keySize));
        } else {
            // Stored boxed in primary, where buildKeyParams reads it back as an Integer.
            primary = keySize;
        }
    }

    public KeyParams buildKeyParams()
    {
        // Both the key size set by setKeySize and the variant in secondary must be present. A
        // missing one is reported through Errors.fail, and null is returned only if that call
        // returns normally.
        Integer keySize = (Integer) this.primary;
        if (keySize == null)
        {
            Errors.fail("Key size is not set");
            return null;
        }
        KeyVariant variant = (KeyVariant) this.secondary;
        if (variant == null)
        {
            Errors.fail("Variant is not set");
            return null;
        }

        return new KeyParams(keySize, variant);
    }

    public int getAvailabilityCode(Context context, BaseGmsClient client) {
        // Caches one result per minimum version reported by client.getMinApkVersion(), using -1 in
        // the SparseIntArray as the absent marker. A cached value returns at once without calling
        // the checker.
        ArgumentChecks.checkNotNull(context);
        ArgumentChecks.checkNotNull(client);
        int minVersion = client.getMinApkVersion();
        SparseIntArray cache = (SparseIntArray) this.primary;

        synchronized (cache) {
            int value = cache.get(minVersion, -1);

            if (value != -1) {
                return value;
            }
        }
        // The scan and the cache write happen in a second synchronized block, separate from the
        // lookup above.
        SparseIntArray cache2 = (SparseIntArray) this.primary;
        synchronized (cache2) {
            // A higher version already known to be available (0) means this one is too.
            int code = 0;
            int index = 0;
            while (true) {
                if (index >= cache2.size()) {
                    code = -1;
                    break;
                }
                int version = cache2.keyAt(index);
                // A higher version cached as 0 makes this one 0 without a check. For example, a
                // cache of {20: 0} answers 0 for version 15, while version 25 still goes to the
                // checker.
                if (version > minVersion && cache2.get(version) == 0) {
                    break;
                }
                index = index + 1;
            }
            if (code == -1) {
                code = ((AvailabilityChecker) this.secondary).checkAvailability(context, minVersion);
            }
            // Every answer is cached, including one inferred from a higher version, so the next
            // call for this version returns from the first block.
            cache2.put(minVersion, code);
            return code;
        }
    }

    @Override
    public Object then(TaskResult task) {
        // Kind 21 exchanges a token result for a sign-in call on the FirebaseAuth of the session's
        // app. The default kind turns a reCAPTCHA config result into a task for a reCAPTCHA
        // client, caching it per tenant.
        switch (kind) {
            case 21:
                {
                    TokenResult tokenResult = (TokenResult) task.getResult();
                    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(FirebaseAppRef.forName(((SessionOptions) secondary).appName));
                    FirebaseAuthProvider firebaseAuthProvider = (FirebaseAuthProvider) this.primary;
                    String token = tokenResult.token;
                    // The token must be non-null before sendEmailVerification receives it together
                    // with the provider in primary.
                    ArgumentChecks.checkNotNull(token);
                    return firebaseAuth.sendEmailVerification(firebaseAuthProvider, token);
                }
            default:
                {
                    PendingResult result;
                    // A failed config fetch becomes a RecaptchaException carrying the original
                    // message, which must be non-null.
                    if (!task.isSuccessful()) {

                        Throwable exception = task.getException();
                        ArgumentChecks.checkNotNull(exception);
                        String message = exception.getMessage();
                        ArgumentChecks.checkNotNull(message);
                        result = TaskResults.forException(new RecaptchaException(message));
                    } else {

                        RecaptchaConfig config = (RecaptchaConfig) task.getResult();
                        String siteKey = config.siteKey;
                        // A blank site key fails the task with a message naming the tenant or
                        // project id held in primary.
                        if (TextChecks.isBlank(siteKey)) {

                            String missingMessage = LogFormatter.join("No Recaptcha Enterprise siteKey configured for tenant/project ", (String) primary);
                            result = TaskResults.forException(new RecaptchaException(missingMessage));
                        } else {

                            // The site key must split on '/' into exactly 4 parts, and the fourth
                            // is the key id. For example, "a/b/c/d" gives "d", while three parts
                            // give null and an invalid-format failure.
                            final List parts = TaskHandler.splitOn('/').splitToList(siteKey);
                            String keyId;
                            if (parts.size() != 4) {
                                keyId = null;
                            } else {
                                keyId = (String) parts.get(3);
                            }

                            if (TextUtils.isEmpty(keyId)) {
                                String invalidMessage = "Invalid siteKey format ".concat(siteKey);
                                result = TaskResults.forException(new Exception(invalidMessage));
                            } else {
                                if (Log.isLoggable("RecaptchaHandler", 4)) {
                                    Log.i("RecaptchaHandler", "Successfully obtained site key for tenant " + (String) primary);
                                }

                                RecaptchaConfigCache configCache = (RecaptchaConfigCache) this.secondary;
                                RecaptchaClientFactory clientFactory = (RecaptchaClientFactory) configCache.clientFactory;
                                FirebaseAppRef app = (FirebaseAppRef) configCache.app;
                                app.ensureAlive();
                                Application application = (Application) app.context;
                                clientFactory.getClass();
                                // Starts the client creation on the app scope's IO dispatcher. A
                                // completion handler on the job then settles the CompletionSource,
                                // whose task is what this method returns.
                                DeferredJob job = Coroutines.launchAsync(AppScope.from(application).dispatchers.io(), null, null, new RecaptchaFetchBlock(application, keyId, null, 25), 3);
                                CancelToken cancelToken = new CancelToken();
                                CompletionSource source = new CompletionSource(cancelToken);
                                job.onCompletion(new JobCompletionHandler(source, 3, job));

                                result = source.task;

                                RecaptchaConfigCache cache = (RecaptchaConfigCache) this.secondary;
                                String tenantId = (String) this.primary;
                                // The config and the per-tenant task are stored together under the
                                // cache lock, so readers never see one updated without the other.
                                synchronized (cache.lock) {
                                    cache.config = config;
                                    ((HashMap) cache.tasksByTenant).put(tenantId, result);
                                }
                            }
                        }
                    }
                    return result;
                }
        }
    }

    public EcdsaPrivateKeyData buildEcdsaKey() {
        // Accepts the private value in secondary only if it lies strictly between 0 and the curve
        // order, the curve is P-256, P-384 or P-521, and the value times the generator reproduces
        // the public point in primary. Each failure is reported through Errors.fail.
        EcdsaPublicKeyData publicKey = (EcdsaPublicKeyData) this.primary;
        if (publicKey == null) {
            Errors.fail("Cannot build without a ecdsa public key");
            return null;
        }
        PrivateValue privateValue = (PrivateValue) this.secondary;
        if (privateValue == null) {
            Errors.fail("Cannot build without a private value");
            return null;
        }
        BigInteger bigInteger = privateValue.value;
        ECPoint eCPoint = publicKey.point;
        CurveType curveType = publicKey.parameters.curve;
        BigInteger order = curveType.spec.getOrder();

        if (bigInteger.signum() > 0 && bigInteger.compareTo(order) < 0) {
            ECParameterSpec eCParameterSpec = curveType.spec;

            if (!EcMath.sameSpec(eCParameterSpec, EcMath.P256) && !EcMath.sameSpec(eCParameterSpec, EcMath.P384) && !EcMath.sameSpec(eCParameterSpec, EcMath.P521)) {
                Errors.fail("spec must be NIST P256, P384 or P521");
                return null;
            }

            if (bigInteger.signum() == 1) {
                if (bigInteger.compareTo(eCParameterSpec.getOrder()) < 0) {

                    EllipticCurve curve = eCParameterSpec.getCurve();
                    ECPoint generator = eCParameterSpec.getGenerator();
                    EcMath.checkOnCurve(generator, curve);

                    BigInteger a = eCParameterSpec.getCurve().getA();
                    BigInteger p = EcMath.modulus(curve);
                    // Montgomery ladder computing privateValue * generator.
                    ProjectivePoint result = EcMath.toProjective(ECPoint.POINT_INFINITY, p);
                    ProjectivePoint next = EcMath.toProjective(generator, p);
                    // Starting at bitLength processes one bit above the highest set bit. That bit
                    // is always 0, so it only doubles the point at infinity.
                    for (int k = bigInteger.bitLength(); k >= 0; k--) {
                        if (bigInteger.testBit(k)) {
                            result = EcMath.addPoints(result, next, a, p);
                            next = EcMath.doublePoint(next, a, p);
                        } else {
                            next = EcMath.addPoints(result, next, a, p);
                            result = EcMath.doublePoint(result, a, p);
                        }
                    }

                    ECPoint eCPoint2;
                    // A zero z means the point at infinity. Otherwise the affine point is X/Z² and
                    // Y/Z³ modulo p.
                    if (result.z.equals(BigInteger.ZERO)) {
                        eCPoint2 = ECPoint.POINT_INFINITY;
                    } else {
                        BigInteger zInverse = result.z.modInverse(p);
                        BigInteger zInverseSquared = zInverse.multiply(zInverse).mod(p);
                        BigInteger x = result.x;
                        eCPoint2 = new ECPoint(x.multiply(zInverseSquared).mod(p),
                                result.y.multiply(zInverseSquared).mod(p).multiply(zInverse).mod(p));
                    }
                    // The computed point is checked against the curve before it is compared with
                    // the public point.
                    EcMath.checkOnCurve(eCPoint2, curve);
                    if (eCPoint2.equals(eCPoint)) {
                        // The new key object reuses the same public key and private value objects
                        // held in the slots.
                        return new EcdsaPrivateKeyData((EcdsaPublicKeyData) primary, (PrivateValue) secondary);
                    } else {
                        Errors.fail("Invalid private value");
                        return null;
                    }

                } else {

                    Errors.fail("k must be smaller than the order of the generator");
                    return null;
                }
            } else {

                Errors.fail("k must be positive");
                return null;
            }
        } else {

            Errors.fail("Invalid private value");
            return null;
        }
    }

    public boolean isPlayStoreInstalled() {

        try {
            // Looks for the package named "com.android.vending" among installed packages of the
            // Context in primary. An empty list returns false, and any exception during the lookup
            // also yields false.
            List<PackageInfo> packages = ((Context) (this.primary)).getPackageManager().getInstalledPackages(0);
            if (packages != null && packages.isEmpty()) {
                return false;
            } else {
                Iterator<PackageInfo> iterator = packages.iterator();
                while (true) {
                    if (iterator.hasNext()) {

                        if (ObjectEquality.equal(iterator.next().packageName, "com.android.vending")) {
                            return true;
                        }

                    } else {
                        break;
                    }
                }
                return false;
            }

        } catch (Exception unused) {
            return false;
        }


    }

    public int getPlayServicesState() {
        // Maps the checker's status for the Context in primary to two values: statuses 1, 3 and 9
        // give 4 and everything else gives 3. For example, status 0 gives 3.
        int status = ((PlayServicesChecker) this.secondary).getStatus((Context) this.primary);
        if (status != 1 && status != 3 && status != 9) {
            return 3;
        }
        return 4;
    }

    /**
     * Note the argument order: secondary comes first and primary last.
     */
    public TaskDispatcher(Object secondary, int kind, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * first goes to primary and second to secondary; owner is not stored.
     */
    public TaskDispatcher(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
    }

    public String getInstallerPackage() {
        try {
            // On API 30 and above the initiating package from the install source info is used;
            // older releases use getInstallerPackageName. A null answer or any exception gives "".
            if (Build.VERSION.SDK_INT >= 30) {
                String installerPackage = ((Context) this.primary).getPackageManager().getInstallSourceInfo(((Context) this.primary).getPackageName()).getInitiatingPackageName();
                if (installerPackage != null) {
                    return installerPackage;
                }
            } else {
                String installerPackage2 = ((Context) this.primary).getPackageManager().getInstallerPackageName(((Context) this.primary).getPackageName());
                if (installerPackage2 != null) {
                    return installerPackage2;
                }
            }
        } catch (Exception unused) {
        }

        return "";
    }

    public TaskDispatcher(CompletionRegistry registry, CompletionSource source) {
        // Builds the kind-12 form that onComplete uses to remove the source from the registry's
        // pending collection.
        kind = 12;
        primary = source;
        Objects.requireNonNull(registry);
        secondary = registry;
    }

    public TaskDispatcher(HandlerBundle bundle) {
        kind = 2;
        primary = (Handler) bundle.handler;
        secondary = (CallbackExecutor) bundle.callbackExecutor;
    }

    public TaskDispatcher(Context primary) {
        // Kind 4 keeps the Context, which isPlayStoreInstalled, getInstallerPackage and
        // getPlayServicesState read from primary, and in secondary the checker the latter asks.
        kind = 4;
        this.primary = primary;
        secondary = AvailabilityChecker.instance;
    }

    public TaskDispatcher(MessengerRef messenger) {
        this.kind = 1;
        // Creates a JSON method channel named "flutter/textinput", keeps it in primary and
        // installs a kind-7 TaskHandler bound back to this dispatcher to handle its calls.
        TaskHandler handler = new TaskHandler(7, this);

        MethodChannelRef channel = new MethodChannelRef(messenger, "flutter/textinput", CodecRegistry.JSON_CODEC, null, 24);
        primary = channel;

        channel.setHandler(handler);
    }


    public TaskDispatcher(TransportStreamReader streamReader) {
        kind = 3;
        this.secondary = streamReader;
        // The 4-byte buffer matches the size of one program entry, which consumePackets loads into
        // it on each iteration.
        this.primary = new BitReader(4, new byte[4]);
    }

    public TaskDispatcher(TaskHandler handler) {
        kind = 6;
        Reply reply = new Reply(15);
        primary = handler;
        secondary = reply;
    }

    /**
     * Sets only the kind and leaves both slots null, as parseJwtToken relies on before filling
     * them.
     */
    public TaskDispatcher(int kind, boolean flag) {
        this.kind = kind;
    }

    public TaskDispatcher(int kind, Object primary, Object secondary, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public TaskResult then(Object obj) {
        // Receives an end value as a Long and returns an already-completed task wrapping a
        // StorageTask. The task uses the bundle's storage client and spans from the TimeRange
        // start to that value.
        ClientBundle clients = (ClientBundle) this.primary;
        TimeRange range = (TimeRange) this.secondary;
        final Long end = (Long) obj;
        clients.getClass();

        long start = range.start;
        long endValue = end.longValue();
        return TaskResults.forResult(new StorageTask(clients.storageClient, start, endValue));
    }
}
