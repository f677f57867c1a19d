/*
 * Robolectric tests that drive AuthMethodHandler and PluginHandler against an AuthApiClient
 * exposing accounts and an outbox of sent mails and codes. Each test signs Ann in under a fresh
 * app name, then sends a numbered call whose arguments start with that app's AuthArgs. It idles
 * the main looper until the Reply holds a list: user maps on success, or a code, message and
 * details on failure.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.util.Base64;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.GenericIdpActivity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthMethodHandlerTest {
    /**
     * Static counter that gives each test its own app name, and with it its own AuthInstances
     * entry.
     */
    private static int apps;
    private String app;
    private FirebaseAuth auth;
    private AuthApiClient service;

    /**
     * Polls for up to five seconds, idling the main looper each round, until the supplier gives
     * non-null; on timeout it returns the last value, which may be null.
     */
    static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 5000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            // Runs queued main-thread work so that results posted there can arrive.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return value.get();
    }

    @Before
    public void signIn() {
        app = "app" + apps++;
        auth = AuthInstances.forApp(app);
        // The dispatcher's primary backend, cast so the tests can drive its accounts and outbox
        // directly.
        service = (AuthApiClient) auth.dispatcher.primary;
        service.createAccount("ann@example.com", "secret1");
        TaskResult signIn = auth.signIn("ann@example.com", "secret1");
        // Waits for completion only, so a failed sign-in would not stop the test here.
        waitFor(() -> signIn.isComplete() ? true : null);
    }

    private List<Object> call(int caseId, Object... args) {
        return call(null, caseId, args);
    }

    /**
     * Puts this app's AuthArgs before the arguments, dispatches the case id with an optional
     * activity delegate, and waits for the reply list.
     */
    private List<Object> call(AuthDelegate delegate, int caseId, Object... args) {
        Reply reply = new Reply(0);
        List<Object> message = new ArrayList<>(Arrays.asList(args));
        message.add(0, new AuthArgs(app, null));
        new AuthMethodHandler(delegate, caseId).dispatch(message, reply);
        return (List<Object>) waitFor(() -> reply.sent);
    }

    /**
     * The first reply element is either a result wrapping a "user" map or the user map itself;
     * both cases yield the user map.
     */
    private static Map<String, Object> user(List<Object> reply) {
        Map<String, Object> value = (Map<String, Object>) reply.get(0);
        return value.containsKey("user") ? (Map<String, Object>) value.get("user") : value;
    }

    private static Map<String, Object> password(String email, String secret) {
        Map<String, Object> credential = new HashMap<>();
        credential.put("signInMethod", "password");
        credential.put("email", email);
        credential.put("secret", secret);
        return credential;
    }

    /**
     * Requests a code for the number and reads it from the third slot of the last outbox record.
     */
    private Map<String, Object> phone(String number) {
        String verificationId = service.sendVerificationCode(number);
        return Map.of("signInMethod", "phone", "verificationId", verificationId, "smsCode", service.outbox.get(service.outbox.size() - 1)[2]);
    }

    @Test
    public void everyUserCallNeedsASignedInUser() {
        auth.signOut(auth.getCurrentUser());
        Object[][] calls = {{99, password("a@b.c", "x")}, {11, password("a@b.c", "x")}, {9, "b@b.c", null}, {8, new ProfileUpdateArgs()},
            {7, Map.of()}, {6, "secret2"}, {5}, {4, "b@b.c"}, {3, "google.com"}, {2, null}, {1}};
        for (Object[] c : calls) {
            List<Object> reply = call((Integer) c[0], Arrays.copyOfRange(c, 1, c.length));
            assertEquals(Arrays.asList("NO_CURRENT_USER", "No user currently signed in.", null), reply);
        }
        AuthActivityDelegate host = new AuthActivityDelegate(Robolectric.buildActivity(Activity.class).setup().get());
        for (int caseId : new int[] {12, 0}) {
            assertEquals(Arrays.asList("NO_CURRENT_USER", "No user currently signed in.", null), call(host, caseId, new IntentOptions("github.com", null, Map.of())));
        }
    }

    @Test
    public void reauthenticateWithCredentialMap() {
        // Case 99 reauthenticates: the right secret answers the user, a wrong one gives
        // wrong-password, and a map with no email or secret gives INVALID_CREDENTIAL.
        assertEquals("ann@example.com", user(call(99, password("ann@example.com", "secret1"))).get("email"));
        assertEquals("wrong-password", call(99, password("ann@example.com", "nope")).get(0));
        assertEquals("INVALID_CREDENTIAL", call(99, Map.of("signInMethod", "password")).get(0));
    }

    @Test
    public void linkWithCredentialMapAndUnlink() {
        // Case 11 links a google.com id token; providerData then lists password first and
        // google.com second.
        List<Object> linked = call(11, Map.of("providerId", "google.com", "idToken", "ann-google"));
        List<Map<String, Object>> providers = (List<Map<String, Object>>) user(linked).get("providerData");
        assertEquals(Arrays.asList("password", "google.com"), Arrays.asList(providers.get(0).get("providerId"), providers.get(1).get("providerId")));
        assertEquals("provider-already-linked", call(11, Map.of("providerId", "google.com", "idToken", "x")).get(0));
        assertEquals("INVALID_CREDENTIAL", call(11, Map.of("providerId", "google.com")).get(0));

        // Case 3 unlinks google.com, leaving one provider and not blocking it; unlinking it again
        // gives no-such-provider.
        assertEquals(1, ((List) user(call(3, "google.com")).get("providerData")).size());
        assertFalse(auth.getCurrentUser().blockedProviders.contains("google.com"));
        assertEquals("no-such-provider", call(3, "google.com").get(0));
    }

    @Test
    public void idTokenWithClaimsOnTheThreadPool() {
        // Case 10 with true forces a refresh; expirationTimestamp is the exp claim times 1000, so
        // exp 1700 gives 1700000.
        Map<String, Object> token = (Map<String, Object>) call(10, true).get(0);
        assertEquals("password", token.get("signInProvider"));
        Map<String, Object> claims = (Map<String, Object>) token.get("claims");
        assertEquals(auth.getCurrentUser().uid(), claims.get("sub"));
        assertEquals(((Number) claims.get("exp")).longValue() * 1000, token.get("expirationTimestamp"));
        // An unforced read returns the token that was just refreshed.
        assertEquals(token.get("token"), ((Map<String, Object>) call(10, false).get(0)).get("token"));
    }

    @Test
    public void mailsWithAndWithoutLinkSettings() {
        LinkArgs settings = new LinkArgs();
        settings.url = "https://example.com/done";
        // Case 9 starts verify-before-update-email and case 2 sends email verification; each
        // answers [null] with or without link settings.
        assertEquals(Arrays.asList((Object) null), call(9, "new@example.com", null));
        assertEquals(Arrays.asList((Object) null), call(9, "new2@example.com", settings));
        assertEquals(Arrays.asList((Object) null), call(2, (Object) null));
        assertEquals(Arrays.asList((Object) null), call(2, settings));
        assertEquals("invalid-email", call(9, "nobody", null).get(0));
        // The invalid email sent nothing, so four records remain, in call order, as {kind, email,
        // settings}.
        List<Object[]> mails = service.outbox;
        assertEquals(4, mails.size());
        assertEquals(Arrays.asList("verifyBeforeUpdateEmail", "new@example.com", null), Arrays.asList(mails.get(0)));
        assertEquals("https://example.com/done", ((ActionCodeSettings) mails.get(1)[2]).url);
        assertEquals(Arrays.asList("sendEmailVerification", "ann@example.com", null), Arrays.asList(mails.get(2)));
        assertEquals("https://example.com/done", ((ActionCodeSettings) mails.get(3)[2]).url);
    }

    @Test
    public void profileSetsClearsAndKeepsFields() {
        ProfileUpdateArgs set = new ProfileUpdateArgs();
        set.hasDisplayName = true;
        set.displayName = "Ann";
        set.hasPhotoUrl = true;
        set.photoUrl = "https://example.com/ann.png";
        Map<String, Object> user = user(call(8, set));
        assertEquals("Ann", user.get("displayName"));
        assertEquals("https://example.com/ann.png", user.get("photoUrl"));
        // Setting a has-flag with a null value clears that field, while an unset flag keeps it.
        ProfileUpdateArgs clear = new ProfileUpdateArgs();
        clear.hasDisplayName = true;
        user = user(call(8, clear));
        assertNull(user.get("displayName"));
        assertEquals("https://example.com/ann.png", user.get("photoUrl"));
    }

    @Test
    public void phoneNumberNeedsAPhoneCredential() {
        // The SMS code is in the first outbox record because nothing was sent earlier in this
        // test.
        String verificationId = service.sendVerificationCode("+15550100");
        String code = (String) service.outbox.get(0)[2];
        // Case 7 takes a phone credential map; a password map gives INVALID_CREDENTIAL and a wrong
        // code gives invalid-verification-code.
        assertEquals("+15550100", user(call(7, Map.of("signInMethod", "phone", "verificationId", verificationId, "smsCode", code))).get("phoneNumber"));
        assertEquals("INVALID_CREDENTIAL", call(7, password("ann@example.com", "secret1")).get(0));
        assertEquals("invalid-verification-code", call(7, Map.of("signInMethod", "phone", "verificationId", verificationId, "smsCode", "0")).get(0));
    }

    @Test
    public void passwordAndEmailUpdates() {
        // Case 6 changes the password, and a three-character one is refused; case 4 changes the
        // email, and the new pair then signs in.
        assertEquals("ann@example.com", user(call(6, "secret2")).get("email"));
        assertEquals("weak-password", call(6, "123").get(0));
        assertEquals("ann2@example.com", user(call(4, "ann2@example.com")).get("email"));
        auth.signOut(auth.getCurrentUser());
        TaskResult signIn = auth.signIn("ann2@example.com", "secret2");
        assertTrue(waitFor(() -> signIn.isComplete() ? signIn : null).isSuccessful());
    }

    @Test
    public void deleteSignsOutAndReloadAnswersTheUser() {
        String uid = auth.getCurrentUser().uid();
        // Case 1 reloads and answers the user; case 5 deletes the account, answers [null] and
        // signs out, after which sign-in finds no user.
        assertEquals(uid, user(call(1)).get("uid"));
        assertEquals(Arrays.asList((Object) null), call(5));
        assertNull(auth.getCurrentUser());
        TaskResult signIn = auth.signIn("ann@example.com", "secret1");
        assertEquals("ERROR_USER_NOT_FOUND", ((CodedException) waitFor(() -> signIn.isComplete() ? signIn : null).getException()).code);
    }

    @Test
    public void providerFlowsRunInGenericIdpActivity() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AuthActivityDelegate delegate = new AuthActivityDelegate(host);
        Reply reply = new Reply(0);
        IntentOptions options = new IntentOptions("github.com", null, Map.of("login_hint", "ann-gh"));
        // Case 12 starts a link intent addressed to the host's own package that carries the
        // provider id.
        new AuthMethodHandler(delegate, 12).dispatch(Arrays.asList(new AuthArgs(app, null), options), reply);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("com.google.firebase.auth.internal.NONGMSCORE_LINK", started.getAction());
        assertEquals(host.getPackageName(), started.getPackage());
        assertEquals("github.com", started.getStringExtra(ProviderDataFactory.PROVIDER_ID));
        // While that flow is pending, case 0 is refused.
        assertEquals("web-context-already-presented", call(delegate, 0, options).get(0));

        // With no ACTION_VIEW handler registered yet, creating the activity cancels the flow, and
        // the first reply gets web-context-canceled.
        Robolectric.buildActivity(GenericIdpActivity.class, started).create();
        assertEquals("web-context-canceled", ((List<Object>) waitFor(() -> reply.sent)).get(0));

        // Once an ACTION_VIEW resolver exists, the activity opens a view whose URL carries the
        // provider id, and the flow links github.com as the second provider.
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW), new ResolveInfo());
        // Cleared so that waitFor sees only the second dispatch's reply.
        reply.sent = null;
        new AuthMethodHandler(delegate, 12).dispatch(Arrays.asList(new AuthArgs(app, null), options), reply);
        GenericIdpActivity idp = Robolectric.buildActivity(GenericIdpActivity.class, shadowOf(host).getNextStartedActivity()).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("github.com", shadowOf(idp).getNextStartedActivity().getData().getQueryParameter(ProviderDataFactory.PROVIDER_ID));
        List<Object> linked = (List<Object>) waitFor(() -> reply.sent);
        assertEquals("github.com", ((Map) ((List) user(linked).get("providerData")).get(1)).get("providerId"));

        Reply again = new Reply(0);
        // Case 0 reauthenticates through a REAUTHENTICATE intent and answers the same user.
        new AuthMethodHandler(delegate, 0).dispatch(Arrays.asList(new AuthArgs(app, null), options), again);
        Intent reauth = shadowOf(host).getNextStartedActivity();
        assertEquals("com.google.firebase.auth.internal.NONGMSCORE_REAUTHENTICATE", reauth.getAction());
        Robolectric.buildActivity(GenericIdpActivity.class, reauth).create();
        assertEquals(auth.getCurrentUser().uid(), user((List<Object>) waitFor(() -> again.sent)).get("uid"));

        // A delegate without an activity fails, and the exception's class name is reported as the
        // code.
        assertEquals("IllegalStateException", call(new AuthActivityDelegate(null), 12, options).get(0));
    }

    @Test
    public void pluginHandlerFinishesASecondFactorSignIn() {
        String uid = auth.getCurrentUser().uid();
        auth.signOut(auth.getCurrentUser());
        // With a phone factor enrolled, sign-in fails with multi-factor-auth-required, and the
        // details carry the resolver id.
        service.enrollPhoneFactor(uid, "+15550123");
        TaskResult signIn = auth.signIn("ann@example.com", "secret1");
        Exception required = waitFor(() -> signIn.isComplete() ? signIn : null).getException();
        Map<String, Object> details = (Map<String, Object>) ExceptionParser.parse(required).details;
        assertEquals("multi-factor-auth-required", ExceptionParser.parse(required).code);
        String verificationId = service.sendVerificationCode("+15550123");
        String code = (String) service.outbox.get(service.outbox.size() - 1)[2];

        Reply reply = new Reply(0);
        PhoneAssertionData proof = new PhoneAssertionData(verificationId, code);
        // Case 9 resolves with that id and a phone assertion, then answers and signs in the same
        // user.
        new PluginHandler(9, new ResolverRegistry()).handleCall(Arrays.asList(details.get("multiFactorResolverId"), proof, null), reply);
        assertEquals(uid, user((List<Object>) waitFor(() -> reply.sent)).get("uid"));
        assertEquals(uid, auth.getCurrentUser().uid());

        Reply unknown = new Reply(0);
        // An unknown resolver id comes back as a reply rather than a thrown error.
        new PluginHandler(9, new ResolverRegistry()).handleCall(Arrays.asList("nobody", proof, null), unknown);
        assertEquals(Arrays.asList("unknown", "Resolver not found", null), waitFor(() -> unknown.sent));
    }

    @Test
    public void refusedEmailOrPhoneChangeLeavesTheAccount() {
        // Ann takes the first number; Bob then signs in, takes the second, and tries Ann's email
        // and number, and both attempts are refused.
        assertEquals("+15550101", user(call(7, phone("+15550101"))).get("phoneNumber"));
        service.createAccount("bob@example.com", "secret2");
        auth.signOut(auth.getCurrentUser());
        TaskResult signIn = auth.signIn("bob@example.com", "secret2");
        waitFor(() -> signIn.isComplete() ? true : null);
        call(7, phone("+15550102"));
        assertEquals("email-already-in-use", call(4, "ann@example.com").get(0));
        assertEquals("credential-already-in-use", call(7, phone("+15550101")).get(0));
        // Reauthenticating shows that the refused updates left Bob's email and number unchanged.
        assertEquals("bob@example.com", user(call(99, password("bob@example.com", "secret2"))).get("email"));
        assertEquals("+15550102", user(call(99, phone("+15550102"))).get("phoneNumber"));
    }

    @Test
    public void forcedRefreshOfAnAccountDeletedOnTheServerFails() {
        // Deletes the account through the dispatcher, outside the handler, so the client still
        // holds a user whose forced refresh fails.
        KindedAuthRequest delete = new KindedAuthRequest(5, 0);
        delete.user = auth.getCurrentUser();
        TaskResult deleted = auth.dispatcher.enqueue(delete);
        waitFor(() -> deleted.isComplete() ? true : null);
        assertEquals("user-not-found", call(10, true).get(0));
    }

    @Test
    public void idTokenClaimsArePlainMapsAndLists() {
        // Installs a hand-built token whose payload is unpadded URL-safe Base64 of nested JSON.
        String claims = "{\"firebase\":{\"identities\":{\"email\":[\"ann@example.com\"]}}}";
        String payload = Base64.encodeToString(claims.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        auth.setUser(auth.getCurrentUser(), new TokenPair("refresh", "e30." + payload + ".sig", 3600L, "Bearer"));
        Map<String, Object> token = (Map<String, Object>) call(10, false).get(0);
        // Claims come back as plain Maps and Lists, compared by value.
        assertEquals(Map.of("firebase", Map.of("identities", Map.of("email", List.of("ann@example.com")))), token.get("claims"));
    }

    /**
     * Computes a six-digit code with HMAC-SHA1 over the current 30-second step, written as 8
     * big-endian bytes.
     */
    private static String totp(byte[] secret) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret, "HmacSHA1"));
        byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(System.currentTimeMillis() / 30000).array());
        // The low nibble of the last of the 20 hash bytes picks an offset, and the four bytes
        // starting there form a 31-bit number; a last byte of 0x5a gives offset 10.
        int offset = hash[19] & 0xf;
        int binary = (hash[offset] & 0x7f) << 24 | (hash[offset + 1] & 0xff) << 16 | (hash[offset + 2] & 0xff) << 8 | hash[offset + 3] & 0xff;
        // Reducing mod 1000000 and zero-padding keeps leading zeros, so 42 becomes 000042.
        return String.format("%06d", binary % 1000000);
    }

    private static List<Object> finishWithTotp(Object resolverId, String factor, String code) {
        // Registers the assertion under the code in a shared static map; the code goes as the
        // third argument, with no phone proof.
        ResolverRegistry.assertions.put(code, new TotpSecondFactorAssertion(factor, code));
        Reply reply = new Reply(0);
        new PluginHandler(9, new ResolverRegistry()).handleCall(Arrays.asList(resolverId, null, code), reply);
        return (List<Object>) waitFor(() -> reply.sent);
    }

    @Test
    public void pluginHandlerChecksATotpCode() throws Exception {
        String uid = auth.getCurrentUser().uid();
        auth.signOut(auth.getCurrentUser());
        byte[] secret = "12345678901234567890".getBytes();
        service.enrollTotpFactor(uid, secret);
        TaskResult signIn = auth.signIn("ann@example.com", "secret1");
        Exception required = waitFor(() -> signIn.isComplete() ? signIn : null).getException();
        Map<String, Object> details = (Map<String, Object>) ExceptionParser.parse(required).details;
        String factor = (String) ((List<Map<String, Object>>) details.get("multiFactorHints")).get(0).get("uid");
        // Waits out the last second of a step so the code stays valid while both calls run.
        while (System.currentTimeMillis() % 30000 > 29000) {
            Thread.yield();
        }
        String code = totp(secret);
        // Adding one mod 1000000 keeps six digits, so 999999 becomes 000000.
        String wrong = String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);
        assertEquals("invalid-verification-code", finishWithTotp(details.get("multiFactorResolverId"), factor, wrong).get(0));
        // A rejected code leaves nobody signed in, and the same resolver id then succeeds with the
        // right code.
        assertNull(auth.getCurrentUser());
        assertEquals(uid, user(finishWithTotp(details.get("multiFactorResolverId"), factor, code)).get("uid"));
        assertEquals(uid, auth.getCurrentUser().uid());
    }
}
