/*
 * Tests that build TaggedHolder through its constructors, each taking an integer kind, a
 * collaborator or both, and check what each kind does. The kinds covered are a preferences holder,
 * a cached client bundle, cipher lookup, forwarding to MediaCodec, a restoration channel, a
 * device-model quirk, location checks, an event database and an HTTP key fetch. Each test makes
 * its own holders and reads the outcome back through the collaborator it passed in. Global state
 * that a test changes, a security provider and a system property, is removed after use. The codec
 * shadow's call log is static and is shared by every codec created while that shadow is active.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.internal.LocationServiceBinder;
import com.sun.net.httpserver.HttpServer;
import io.flutter.embedding.engine.renderer.e;
import java.io.File;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    /**
     * Robolectric's application context; each test method gets a fresh test instance, so tests do
     * not share this field.
     */
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Records every reply in arrival order, so one assertEquals can check a whole exchange;
     * notImplemented is stored as a string so it can sit in the same list as real results.
     */
    static final class Answers extends ArrayList<Object> implements ChannelResult {
        public void success(Object result) {
            add(result);
        }

        public void notImplemented() {
            add("notImplemented");
        }
    }

    /**
     * Only active for the test whose Config names it; it captures the arguments of the native
     * entry points in place of the shadow's normal behaviour, so the adapter's translation of its
     * arguments can be checked.
     */
    @Implements(MediaCodec.class)
    public static class RecordingCodec extends ShadowMediaCodec {
        /**
         * Static because Robolectric creates the shadow instance itself and the test never holds
         * it; the list is never cleared, so exact-content checks only work while one test uses
         * this shadow.
         */
        static final List<Object> calls = new ArrayList<>();

        @Implementation
        protected void native_queueInputBuffer(int i, int offset, int size, long time, int flags) {
            calls.add(List.of(i, offset, size, time, flags));
        }

        @Implementation
        protected void native_queueSecureInputBuffer(int i, int offset, MediaCodec.CryptoInfo info, long time, int flags) {
            calls.add(List.of(i, offset, info, time, flags));
        }

        @Implementation
        protected void setParameters(String[] keys, Object[] values) {
            // Only the first key and value are recorded; the test passes a Bundle with a single
            // entry, so nothing is lost there.
            calls.add(List.of(keys[0], values[0]));
        }
    }

    @Test
    public void restoredPreferencesAreClearedOnceTheMarkerIsMissing() {
        // The preferences file name used here is the one the kind-0 holder is expected to return
        // and clear.
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
        prefs.edit().putString("token", "t").commit();
        File marker = new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup");
        // First construction sees no marker file, so it returns this same preferences instance,
        // creates the marker and wipes the stored token.
        assertSame(prefs, new TaggedHolder(context, 0).holder);
        assertTrue(marker.exists());
        assertTrue(prefs.getAll().isEmpty());
        // The token is written again so the second construction can show that, once the marker
        // exists, the data is kept.
        prefs.edit().putString("token", "t").commit();
        new TaggedHolder(context, 0);
        assertEquals("t", prefs.getString("token", null));
    }

    @Test
    public void kindTenCachesTheClientsOfItsDispatcher() {
        // For kind 10 the holder is a factory; two get calls returning the same bundle show the
        // result is cached, and the storage client is wired to the bundle's own config client.
        ValueFactory provider = (ValueFactory) new TaggedHolder(context, 10).holder;
        ClientBundle clients = (ClientBundle) provider.get();
        assertSame(clients, provider.get());
        assertSame(clients.configClient, clients.storageClient.config);
    }

    @Test
    public void messengerConstructorHandlesTheSensitiveContentChannel() {
        MessengerRef messenger = new MessengerRef();
        new TaggedHolder(messenger);
        Answers result = new Answers();
        // The constructor registers a handler for this channel on the messenger, and the call goes
        // through the messenger rather than to the handler directly.
        messenger.send("flutter/sensitivecontent", new ChannelCall("isSupported", null), result);
        // An unregistered name would answer notImplemented; the registered handler holds none yet.
        assertTrue(result.isEmpty());
    }

    @Test
    public void resolveCipherTriesTheNamedProvidersThenTheDefault() throws Exception {
        // Kind 15 with the engine source gives a real Cipher for a standard transformation; kind 3
        // with the default source lets an unknown transformation surface as
        // NoSuchAlgorithmException.
        assertTrue(new TaggedHolder(15, new CipherEngineSource()).resolveCipher("AES/GCM/NoPadding") instanceof Cipher);
        assertThrows(NoSuchAlgorithmException.class, () -> new TaggedHolder(3, new DefaultEngineSource()).resolveCipher("NoSuch/X/Y"));
        List<String> asked = new ArrayList<>();
        // Logs the provider name of every lookup; a null entry means the lookup was made without a
        // named provider.
        CipherEngineSource recording = new CipherEngineSource() {
            @Override
            public Object getInstance(String name, Provider provider) throws GeneralSecurityException {
                asked.add(provider == null ? null : provider.getName());
                return super.getInstance(name, provider);
            }
        };
        // An empty provider with this name makes the named-provider attempt happen but fail, so
        // the lookup must fall through; it is removed in finally so later tests never see it.
        Security.addProvider(new Provider("GmsCore_OpenSSL", "1", "empty") { });
        try {
            assertThrows(NoSuchAlgorithmException.class, () -> new TaggedHolder(15, recording).resolveCipher("NoSuch/X/Y"));
        } finally {
            Security.removeProvider("GmsCore_OpenSSL");
        }
        // The first attempt used the named provider and the last used none, which fixes the order
        // named first, default last.
        assertEquals("GmsCore_OpenSSL", asked.get(0));
        assertNull(asked.get(asked.size() - 1));
    }

    @Test
    public void preferencesAndHeldValuesReachTheirTargets() {
        TaggedHolder store = new TaggedHolder(1, new PreferencesHolder(context.getSharedPreferences("p", 0)));
        // putPreference answers with the shared unit value, and the stored string reads back; a
        // missing key yields the default passed in, here null.
        assertSame(UnitValue.INSTANCE, store.putPreference("k", "v", null));
        assertEquals("v", store.getStringValue("k", null));
        assertNull(store.getStringValue("absent", null));

        TaskSource source = new TaskSource();
        new TaggedHolder(new ApiClient(), source).deliverMessage("denied");
        // deliverMessage fails the source's task with a CallError whose message is exactly the
        // delivered text.
        assertEquals(List.of(CallError.class, "denied"), List.of(source.task.getException().getClass(), source.task.getException().getMessage()));

        RendererState renderer = new RendererState();
        TaggedHolder host = new TaggedHolder(5, renderer);
        // Only identity is compared, so an empty anonymous instance is enough.
        e listener = new e() { };
        host.setListener(listener);
        assertSame(listener, renderer.listener);
        host.clearListener();
        assertNull(renderer.listener);

        List<Object> delivered = new ArrayList<>();
        // The holder created for code 16 hands a Status carrying that same code to the callback.
        TaggedHolder.createForCode(16).setResult(delivered::add);
        assertEquals(16, ((Status) delivered.get(0)).getStatusCode());
        // The key is the name, a literal T, the id and a trailing asterisk, joined by pipes.
        assertEquals("news|T|123|*", TaggedHolder.buildTopicKey("news", "123"));
    }

    @Test
    @Config(shadows = RecordingCodec.class)
    public void segmentIndexAndCodecCalls() throws Exception {
        SegmentUri uri = new SegmentUri();
        TaggedHolder index = new TaggedHolder(7, uri);
        // Expected values pair with the calls by position; with segment 5 and time 6 the index
        // reports these constants, and getLatency is expected to give 6.
        assertEquals(List.of(Long.MIN_VALUE + 1, 6L, 0L, 1L, 1L, 0L, 0L, 0L), List.of(index.getUnknownTime(5, 6),
                index.getLatency(5, 6), index.getTimestampOffset(5, 6), index.getScale(5, 6), index.getSpeed(5),
                index.getDuration(5, 6), index.getBufferSize(5), index.getPosition()));
        assertTrue(index.isReady());
        assertSame(uri, index.getSurface(9));

        // Registers a decoder for a made-up type so createDecoderByType succeeds under
        // Robolectric; the callback is empty because only the queued calls are checked.
        ShadowMediaCodec.addDecoder("audio/x-test", new ShadowMediaCodec.CodecConfig(8, 8, (in, out) -> { }));
        MediaCodec codec = MediaCodec.createDecoderByType("audio/x-test");
        TaggedHolder adapter = new TaggedHolder(8, codec);
        MediaCodec.CryptoInfo info = new MediaCodec.CryptoInfo();
        // queueBuffer(2, 5, 70, 4) reaches the native call as (2, 0, 5, 70, 4): the adapter
        // supplies offset 0 and passes size, time and flags on.
        adapter.queueBuffer(2, 5, 70L, 4);
        // The secure path passes the wrapped CryptoInfo object itself, which is why the expected
        // list holds the same instance.
        adapter.queueSecureBuffer(3, new CryptoInfoHolder(info), 80L, 1);
        Bundle params = new Bundle();
        params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
        adapter.applyParameters(params);
        assertEquals(List.of(List.of(2, 0, 5, 70L, 4), List.of(3, 0, info, 80L, 1),
                List.of(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0)), RecordingCodec.calls);
    }

    @Test
    public void restorationChannelPutsGetsAndWaits() {
        // The state is created enabled, which is why each answer carries enabled=true.
        RestorationState state = new RestorationState(true);
        TaggedHolder channel = new TaggedHolder(2, state);
        Answers result = new Answers();
        byte[] data = {1, 2};
        channel.handleCall(new ChannelCall("put", data), result);
        assertSame(data, state.data);
        channel.handleCall(new ChannelCall("get", null), result);
        // Put was answered with null, but get was not answered because there is no restoration
        // data yet.
        assertEquals(1, result.size());
        byte[] restored = {3};
        // Setting data answers the waiting get, the next get is answered at once, and an unknown
        // method gets notImplemented, giving the four entries below.
        state.setRestorationData(restored);
        channel.handleCall(new ChannelCall("get", null), result);
        channel.handleCall(new ChannelCall("delete", null), result);
        Map<String, Object> answer = Map.of("enabled", true, "data", restored);
        assertEquals(Arrays.asList(null, answer, answer, "notImplemented"), result);
    }

    @Test
    public void croppingQuirkFollowsTheDeviceModel() {
        // An upper-case brand and a lower-case model still match; another model of the same brand
        // or the same model under another brand gives no quirk.
        ShadowBuild.setBrand("SAMSUNG");
        ShadowBuild.setModel("sm-t580");
        assertTrue(new TaggedHolder(0).holder instanceof ExtraCroppingQuirk);
        ShadowBuild.setModel("SM-J710MN");
        assertNull(new TaggedHolder(0).holder);
        ShadowBuild.setBrand("google");
        ShadowBuild.setModel("SM-T580");
        assertNull(new TaggedHolder(0).holder);
    }

    @Test
    public void locationCallsReachTheServiceAndTheErrorCallback() {
        LocationServiceBinder service = new LocationServiceBinder();
        Bundle request = new Bundle();
        request.putString("id", "r1");
        TaskSource source = new TaskSource();
        // Kind 4 passes the payload's bundle to the location service and completes the source
        // without an exception.
        new TaggedHolder(4, new RequestPayload(request)).accept(new LocationClient(service), source);
        assertEquals("r1", service.requests.get(0).getString("id"));
        assertTrue(source.task.isComplete());
        assertNull(source.task.getException());

        List<ErrorCodes> errors = new ArrayList<>();
        LocationPlugin plugin = new LocationPlugin();
        plugin.errorCallback = errors::add;
        LocationListenerState state = new LocationListenerState(context, plugin);
        // The shadow lets the test switch the location setting between the checks.
        ShadowLocationManager location = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        location.setLocationEnabled(false);
        // With location disabled, availability 999 reports nothing and 1000 reports
        // locationServicesDisabled once; with location enabled, 1000 reports nothing, so the error
        // list keeps one entry.
        new TaggedHolder(6, new LocationAvailability(999)).checkLocation(state);
        new TaggedHolder(6, new LocationAvailability(1000)).checkLocation(state);
        assertEquals(List.of(ErrorCodes.locationServicesDisabled), errors);
        location.setLocationEnabled(true);
        new TaggedHolder(6, new LocationAvailability(1000)).checkLocation(state);
        assertEquals(1, errors.size());
    }

    @Test
    public void getOpensTheEventDatabase() {
        // Kind 9 takes the context from the provider and returns a helper whose writable database
        // carries the schema version; closing it releases the database.
        SchemaHelper helper = (SchemaHelper) new TaggedHolder(9, (ValueProvider) () -> context).get();
        assertEquals("com.google.android.datatransport.events", helper.getDatabaseName());
        assertEquals(SchemaHelper.SCHEMA_VERSION, helper.getWritableDatabase().getVersion());
        helper.close();
    }

    @Test
    public void fetchVerifyKeyReadsTheKeyOrFailsWithFetchFailed() throws Exception {
        // A one-element array so the server handler can see the status change made later in the
        // test.
        int[] status = {200};
        // Port 0 lets the system pick a free port, which is read back to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/recaptcha/verify_key/orcas/prod/android/verify_key.txt", exchange -> {
            byte[] body = "KEY".getBytes();
            exchange.sendResponseHeaders(status[0], body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The fetcher reads this property as its base URL, so requests go to the local server.
        System.setProperty("verifykey.base", "http://127.0.0.1:" + server.getAddress().getPort());
        TaggedHolder fetcher = new TaggedHolder(11, new HttpRequester());
        try {
            assertEquals("KEY", fetcher.fetchVerifyKey(null));
            status[0] = 500;
            // A 500 response becomes a VerifyException with the fetch-failed type and code and the
            // message "HTTP status 500".
            VerifyException e = assertThrows(VerifyException.class, () -> fetcher.fetchVerifyKey(null));
            assertEquals(List.of(ErrorCode.FETCH_FAILED_TYPE, ErrorCode.FETCH_FAILED_CODE, "HTTP status 500"), List.of(e.type, e.code, e.getMessage()));
        } finally {
            server.stop(0);
        }
        // With the server stopped the connection is refused, which maps to the same fetch-failed
        // code and keeps "refused" in the message.
        VerifyException refused = assertThrows(VerifyException.class, () -> fetcher.fetchVerifyKey(null));
        assertEquals(ErrorCode.FETCH_FAILED_CODE, refused.code);
        assertTrue(refused.getMessage(), refused.getMessage().contains("refused"));
        System.clearProperty("verifykey.base");
    }
}
