/*
 * Tests for TaskDispatcher, which picks its behaviour from a kind number and the collaborators
 * passed to its constructors. The tests cover text-input state, JWT claims, mapping of failure
 * codes, result handling, user info, location registration, completion callbacks, queued sign-in
 * requests, client pairs and chained tasks for tokens and reCAPTCHA site keys. The shared
 * dispatcher uses an executor that only collects runnables into a list, so requests can be
 * inspected but never run. Waiting on asynchronous work goes through
 * AuthMethodHandlerTest.waitFor, which keeps polling its supplier until it returns a non-null
 * value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AuthMethodHandlerTest.waitFor;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.internal.LocationServiceBinder;
import com.google.android.recaptcha.Recaptcha;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.google.firebase.auth.internal.RecaptchaActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherAuthTest {
    /**
     * Runnables handed to the executor are stored and never run, so anything the shared dispatcher
     * enqueues stays incomplete.
     */
    private final List<Runnable> queued = new ArrayList<>();
    private final TaskDispatcher dispatcher = new TaskDispatcher(0, null, (java.util.concurrent.Executor) queued::add, false);

    /**
     * Waits until the task completes and casts its exception, so a failure of any other type ends
     * the test with a ClassCastException.
     */
    private static CodedException failure(TaskResult task) {
        return (CodedException) waitFor(() -> task.isComplete() ? task : null).getException();
    }

    /**
     * Creates the account on the API client behind the auth instance, signs in, and waits for
     * sign-in to finish, so there is a current user afterwards.
     */
    private static FirebaseAuth signedIn(String app) {
        FirebaseAuth auth = AuthInstances.forApp(app);
        ((AuthApiClient) auth.dispatcher.primary).createAccount("bo@example.com", "secret1");
        TaskResult signIn = auth.signIn("bo@example.com", "secret1");
        waitFor(() -> signIn.isComplete() ? true : null);
        return auth;
    }

    private static String idToken(FirebaseAuth auth) {
        TaskResult token = auth.getAccessToken(auth.getCurrentUser(), false);
        // Waits for the current user's access-token task and returns only the token string.
        return ((TokenResult) waitFor(() -> token.isComplete() ? token : null).getResult()).token;
    }

    @Test
    public void textInputStateAndChannel() {
        // A TreeMap sorts the keys so the expected string does not depend on the map's own
        // iteration order; -1 is passed for both composing fields.
        assertEquals("{composingBase=-1, composingExtent=-1, selectionBase=1, selectionExtent=2, text=abc}",
                new java.util.TreeMap<>(TaskDispatcher.toTextEditingState("abc", 1, 2, -1, -1)).toString());
        MessengerRef messenger = new MessengerRef();
        // The messenger constructor registers a text-input handler and sets kind 1.
        TaskDispatcher textInput = new TaskDispatcher(messenger);
        assertNotNull(messenger.handlers.get("flutter/textinput"));
        assertEquals(1, textInput.kind);
    }

    @Test
    public void jwtClaimsAndRelayedFailures() throws Exception {
        // iat goes to primary and exp to secondary; malformed JSON comes out as
        // UnsupportedEncodingException.
        TaskDispatcher token = TaskDispatcher.parseJwtToken("{\"iat\":10,\"exp\":3610}");
        assertEquals(10L, token.primary);
        assertEquals(3610L, token.secondary);
        assertThrows(java.io.UnsupportedEncodingException.class, () -> TaskDispatcher.parseJwtToken("{bad"));

        AuthCallbackRelay relay = new AuthCallbackRelay(new CredentialSignInRequest(null), new CompletionSource());
        // Kind 15 with the relay as second argument maps EMAIL_EXISTS to its error code; kind 16
        // takes the relay as third argument and appends text after " : " to the message in
        // brackets; kind 3 passes the raw string to the sink.
        new TaskDispatcher(null, relay, null, 15).onFailure("EMAIL_EXISTS");
        assertEquals("ERROR_EMAIL_ALREADY_IN_USE", failure(relay.source.task).code);
        AuthCallbackRelay second = new AuthCallbackRelay(new CredentialSignInRequest(null), new CompletionSource());
        new TaskDispatcher(null, null, second, 16).onFailure("USER_NOT_FOUND : gone");
        assertEquals("There is no user record corresponding to this identifier. The user may have been deleted. [ gone ]",
                failure(second.source.task).getMessage());
        List<String> raw = new ArrayList<>();
        new TaskDispatcher(null, null, (AuthFailureSink) raw::add, 3).onFailure("EMAIL_EXISTS");
        assertEquals(List.of("EMAIL_EXISTS"), raw);
    }

    @Test
    public void handleResultFetchesAccountsAndRoutesEnrollments() {
        FirebaseAuth auth = signedIn("results");
        String idToken = idToken(auth);
        AuthCallbackRelay relay = new AuthCallbackRelay(new CredentialSignInRequest(null), new CompletionSource());
        // Kind 15 handles a token response by loading the account for the id token; the result's
        // first element holds the user, so its first provider uid equals the signed-in uid.
        new TaskDispatcher(null, relay, new SignInHandler(auth.dispatcher.primary), 15).handleResult(new TokenResponse(idToken, "refresh"));
        ValueTriple result = (ValueTriple) relay.source.task.getResult();
        assertEquals(auth.getCurrentUser().uid(), ((SessionOptions) result.first).providers.get(0).uid);
        AuthCallbackRelay signedOut = new AuthCallbackRelay(new CredentialSignInRequest(null), new CompletionSource());
        // An empty refresh token fails with ERROR_INTERNAL_SUCCESS_SIGN_OUT instead of loading the
        // account.
        new TaskDispatcher(null, signedOut, null, 15).handleResult(new TokenResponse(idToken, ""));
        assertEquals("ERROR_INTERNAL_SUCCESS_SIGN_OUT", failure(signedOut.source.task).code);
        AuthCallbackRelay byTriple = new AuthCallbackRelay(new CredentialSignInRequest(null), new CompletionSource());
        // Kind 17 takes the API client from the triple's third element; this token string is
        // rejected as ERROR_INVALID_USER_TOKEN.
        new TaskDispatcher(null, byTriple, new ValueTriple(null, null, auth.dispatcher.primary), 17).handleResult(new SignInResponse("e30.e30.x", "r"));
        assertEquals("ERROR_INVALID_USER_TOKEN", failure(byTriple.source.task).code);

        AuthCallbackRelay phone = new AuthCallbackRelay(new CredentialSignInRequest(null), new CompletionSource());
        // With a phone start request, kind 16 completes the task with the session info; a TOTP
        // request is accepted, and the base request type is rejected with a message naming its
        // class.
        new TaskDispatcher(null, new PhoneEnrollmentStartRequest(), phone, 16).handleResult(new EnrollmentResponse("session"));
        assertEquals("session", phone.source.task.getResult());
        EnrollmentResponse totp = new EnrollmentResponse("totp");
        new TaskDispatcher(null, new TotpEnrollmentStartRequest(), phone, 16).handleResult(totp);
        IllegalArgumentException other = assertThrows(IllegalArgumentException.class,
                () -> new TaskDispatcher(null, new EnrollmentStartRequest(), phone, 16).handleResult(totp));
        assertTrue(other.getMessage().endsWith("but was unnamed.EnrollmentStartRequest."));
        AuthCallbackRelay done = new AuthCallbackRelay(new CredentialSignInRequest(null), new CompletionSource());
        // Kind 3 ignores the response content and simply completes the task successfully.
        new TaskDispatcher(null, done, null, 3).handleResult(totp);
        assertTrue(done.source.task.isSuccessful());
    }

    @Test
    public void userInfoListsFirebaseThenLinkedProviders() {
        AccountInfo account = new AccountInfo();
        account.localId = "u1";
        account.email = "u@example.com";
        account.photoUrl = "https://example.com/u.png";
        account.lastLoginAt = 20;
        account.createdAt = 10;
        for (String provider : new String[] {"google.com", "phone"}) {
            ProviderInfo info = new ProviderInfo();
            info.providerId = provider;
            info.uid = provider + "-id";
            account.providers.items.add(info);
        }
        // The first provider entry is always "firebase" with the parsed photo URI; linked provider
        // ids land in blockedProviders in order, metadata copies both timestamps, and no extra
        // entries are added.
        SessionOptions user = TaskDispatcher.buildUserInfo(FirebaseAppRef.forName("info"), account);
        assertEquals("firebase", user.providers.get(0).providerId);
        assertEquals(Uri.parse("https://example.com/u.png"), user.providers.get(0).photoUri);
        assertEquals(Arrays.asList("google.com", "phone"), user.blockedProviders);
        assertEquals(20, user.metadata.lastLoginAt);
        assertEquals(10, user.metadata.createdAt);
        assertTrue(user.extraEntries.isEmpty());
    }

    @Test
    public void locationUpdatesRegisterByCallbackOrLegacy() {
        LocationServiceBinder service = new LocationServiceBinder();
        ListenerHolder holder = new ListenerHolder(new ListenerEntry(new ListenerKey(new Object(), "LocationListener")));
        // Kind 0 registers location updates through the client.
        TaskDispatcher register = new TaskDispatcher(null, holder, new LocationRequest(100, 1000), 0);
        CompletionSource callback = new CompletionSource();
        // A client that advertises the callback feature registers with 88 in the first slot and
        // completes the source.
        register.accept(new LocationClientImpl(service, new ApiFeature[] {new ApiFeature("location_updates_with_callback", 1)}), callback);
        assertTrue(callback.task.isSuccessful());
        assertEquals(88, service.registrations.get(0)[0]);

        LocationClientImpl legacy = new LocationClientImpl(service, null);
        // A legacy client registers with 59; calling twice reuses the same listener object in slot
        // 2 and keeps one entry in the client's listener map.
        register.accept(legacy, new CompletionSource());
        CompletionSource again = new CompletionSource();
        register.accept(legacy, again);
        assertTrue(again.task.isSuccessful());
        assertEquals(59, service.registrations.get(2)[0]);
        assertSame(service.registrations.get(1)[2], service.registrations.get(2)[2]);
        assertEquals(1, legacy.listeners.size());
    }

    @Test
    public void completionsDropSourcesAndOpenSignInLinks() {
        PendingTasks pending = new PendingTasks();
        CompletionSource source = new CompletionSource();
        pending.pending.add(source);
        // Kind 9 and the two-argument constructor both remove the source from the pending set when
        // the task completes.
        new TaskDispatcher(null, pending, source, 9).onComplete(null);
        assertTrue(pending.pending.isEmpty());
        pending.pending.add(source);
        new TaskDispatcher(pending, source).onComplete(null);
        assertTrue(pending.pending.isEmpty());

        GenericIdpActivity activity = Robolectric.buildActivity(GenericIdpActivity.class).create().get();
        TaskResult link = TaskResults.forResult(Uri.parse("https://idp.example.com/auth"));
        // Kind 24 with no activity able to handle VIEW finishes the activity; once a resolver
        // exists, it opens the link's URI with the app id as browser extra.
        new TaskDispatcher("app-id", 24, activity).onComplete(link);
        assertTrue(activity.isFinishing());
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent("android.intent.action.VIEW"), new ResolveInfo());
        GenericIdpActivity browser = Robolectric.buildActivity(GenericIdpActivity.class).get();
        new TaskDispatcher("app-id", 24, browser).onComplete(link);
        Intent opened = shadowOf(browser).getNextStartedActivity();
        assertEquals("app-id", opened.getStringExtra("com.android.browser.application_id"));
        assertEquals(link.getResult(), opened.getData());
        // A custom-tabs service resolver lets RecaptchaActivity open a tab; idling the main looper
        // runs its posted work, and the tab carries a session extra plus the site key from the
        // launch intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent("android.support.customtabs.action.CustomTabsService"), new ResolveInfo());
        Intent started = new Intent().putExtra("site", "k1");
        RecaptchaActivity recaptcha = Robolectric.buildActivity(RecaptchaActivity.class, started).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent tab = shadowOf(recaptcha).getNextStartedActivity();
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertEquals("k1", tab.getData().getQueryParameter("site"));
    }

    @Test
    public void enqueueAndCompleteTask() {
        FirebaseAppRef app = FirebaseAppRef.forName("complete");
        EmailPasswordSignInRequest request = new EmailPasswordSignInRequest(new EmailCredential("c@example.com", "pw"));
        request.setApp(app);
        // enqueue wraps the request in a RunnableTask for the executor and returns a pending task
        // that stays incomplete because nothing runs.
        PendingResult task = dispatcher.enqueue(request);
        assertFalse(task.isComplete());
        assertSame(request, ((RunnableTask) queued.get(0)).request);

        CompletionSource done = new CompletionSource();
        // A result with null status succeeds; status 17007 becomes a CollisionException carrying
        // the request's email and credential.
        new TaskDispatcher(0, request, done, false).completeTask("result", null);
        assertEquals("result", done.task.getResult());
        CompletionSource collision = new CompletionSource();
        new TaskDispatcher(0, request, collision, false).completeTask(null, new Status(17007, null, null, null));
        CollisionException used = (CollisionException) collision.task.getException();
        assertEquals("c@example.com", used.email);
        assertSame(request.credential, used.credential);
        CompletionSource plain = new CompletionSource();
        // 17011 on a plain request maps to ERROR_USER_NOT_FOUND.
        new TaskDispatcher(0, new KindedAuthRequest(5, 0), plain, false).completeTask(null, new Status(17011, null, null, null));
        assertEquals("ERROR_USER_NOT_FOUND", ((CodedException) plain.task.getException()).code);

        // The triple holds the pending token and the factor list; under 17078 the resolver splits
        // the factors into one phone and one TOTP factor.
        request.resolverData = new ValueTriple("pending", List.of(new PhoneFactorInfo("f1", "+1555"), new TotpFactorInfo("f2")), null);
        CompletionSource mfa = new CompletionSource();
        new TaskDispatcher(0, request, mfa, false).completeTask(null, new Status(17078, null, null, null));
        ResolverSession resolver = ((MultiFactorException) mfa.task.getException()).resolver;
        assertEquals("pending", resolver.idToken.token);
        assertEquals(1, resolver.phoneFactors.size());
        assertEquals(1, resolver.totpFactors.size());
    }

    @Test
    public void signInWithProviderQueuesOneRequestPerCredential() {
        FirebaseAppRef app = FirebaseAppRef.forName("link");
        SessionOptions user = new SessionOptions(app, new ArrayList<>());
        UserCallback callback = (u, t) -> u;
        // Email with a password, email with an empty password, phone and a generic credential each
        // queue a different request type, in the same order as the expected kinds.
        AuthCredentialBase[] credentials = {new EmailCredential("a@b.c", "pw"), new EmailCredential("a@b.c", ""),
            new PhoneCredential("v", "1"), new Credential("github.com", "gh")};
        Class[] kinds = {EmailPasswordSignInRequest.class, EmailLinkSignInRequest.class, PhoneSignInRequest.class, CredentialSignInRequest.class};
        for (int i = 0; i < credentials.length; i++) {
            dispatcher.signInWithProvider(app, user, credentials[i], "tenant", callback);
            AuthRequest queuedRequest = ((RunnableTask) queued.get(i)).request;
            assertSame(kinds[i], queuedRequest.getClass());
            assertSame(callback, queuedRequest.callback);
        }
        // Once the provider id is in blockedProviders, sign-in fails with
        // ERROR_PROVIDER_ALREADY_LINKED and nothing more is queued, so the count stays 4.
        user.blockedProviders.add("github.com");
        assertEquals("ERROR_PROVIDER_ALREADY_LINKED", failure(dispatcher.signInWithProvider(app, user, credentials[3], null, callback)).code);
        assertEquals(4, queued.size());
    }

    @Test
    public void clientPairAndStorageTask() {
        ConfigClient config = new ConfigClient(null, 1, null);
        StorageClient storage = new StorageClient(2, config);
        ValueFactory first = () -> config;
        ValueFactory second = () -> storage;
        // Kind 8 calls both factories and puts their results into one bundle.
        ClientBundle bundle = (ClientBundle) new TaskDispatcher(8, first, second, false).createPair();
        assertSame(config, bundle.configClient);
        assertSame(storage, bundle.storageClient);
        // Continuing with 9 over TimeRange(5) builds a task for the bundle's storage client
        // spanning 5 to 9.
        StorageTask span = (StorageTask) new TaskDispatcher(null, bundle, new TimeRange(5), 0).then((Object) 9L).getResult();
        assertSame(storage, span.client);
        assertEquals(Arrays.asList(5L, 9L), Arrays.asList(span.start, span.end));
    }

    @Test
    public void tokenContinuationAndRecaptchaSiteKeys() {
        FirebaseAuth auth = signedIn("then");
        ActionCodeSettingsBuilder builder = new ActionCodeSettingsBuilder();
        builder.url = "https://example.com/verified";
        ActionCodeSettings settings = new ActionCodeSettings(builder);
        // Kind 21 continues from the token result by sending an email with these settings; the API
        // client's outbox holds the settings object at index 2.
        TaskResult sent = (TaskResult) new TaskDispatcher(auth.getCurrentUser(), 21, settings).then(TaskResults.forResult(new TokenResult(idToken(auth))));
        assertTrue(waitFor(() -> sent.isComplete() ? sent : null).isSuccessful());
        assertSame(settings, ((AuthApiClient) auth.dispatcher.primary).outbox.get(0)[2]);

        FirebaseAppRef app = FirebaseAppRef.forName("then");
        // The cache needs the app's context to build a reCAPTCHA client.
        app.context = (Application) RuntimeEnvironment.getApplication();
        RecaptchaConfigCache cache = new RecaptchaConfigCache(new RecaptchaClientFactory(), app);
        TaskDispatcher recaptcha = new TaskDispatcher(cache, 0, "tenant1");
        // A failed input task becomes a RecaptchaException with the same message.
        Exception failed = ((TaskResult) recaptcha.then(TaskResults.failed(new Exception("fetch failed")))).getException();
        assertEquals(Arrays.asList(RecaptchaException.class, "fetch failed"), Arrays.asList(failed.getClass(), failed.getMessage()));
        // A blank site key fails with a message naming the tenant; a key not shaped like
        // projects/x/keys/y fails as invalid format.
        assertEquals("No Recaptcha Enterprise siteKey configured for tenant/project tenant1",
                ((TaskResult) recaptcha.then(TaskResults.forResult(new RecaptchaConfig(" ")))).getException().getMessage());
        assertEquals("Invalid siteKey format a/b/c",
                ((TaskResult) recaptcha.then(TaskResults.forResult(new RecaptchaConfig("a/b/c")))).getException().getMessage());
        RecaptchaConfig config = new RecaptchaConfig("projects/p/keys/k1");
        // A valid key yields a client for its last segment, and the cache keeps the config and
        // stores the task under the tenant.
        TaskResult client = (TaskResult) recaptcha.then(TaskResults.forResult(config));
        assertEquals("k1", ((Recaptcha.Client) waitFor(() -> client.isComplete() ? client : null).getResult()).siteKey);
        assertSame(config, cache.config);
        assertSame(client, cache.tasksByTenant.get("tenant1"));
    }
}
