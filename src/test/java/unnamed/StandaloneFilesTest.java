/*
 * Unit tests for small, independent classes, run under Robolectric: a parcelable activity result,
 * a camera feature group, a status callback, a duplicate-key entry, a lifecycle fragment, packed
 * map views, a slot source, spatializer and draw listeners, and the popup chrome client of the URL
 * launcher's web view activity. Each test builds its subject on its own. Android behaviour comes
 * from Robolectric's shadows, and posted work runs when the main looper is idled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.google.android.gms.common.internal.BaseGmsClient;

import io.flutter.plugins.urllauncher.WebViewActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StandaloneFilesTest {
    /**
     * Writes the result, rewinds to position 0 so reading starts at the first byte written, and
     * rebuilds it through CREATOR.
     */
    private static ActivityResult roundTrip(ActivityResult result) {
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return ActivityResult.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void activityResultRoundTripsThroughParcel() {
        ActivityResult back = roundTrip(new ActivityResult(new Intent("act").putExtra("k", 3), 5));
        assertEquals(5, back.resultCode);
        assertEquals("act", back.data.getAction());
        assertEquals(3, back.data.getIntExtra("k", 0));
        // A null intent survives the round trip as null.
        ActivityResult empty = roundTrip(new ActivityResult(null, -1));
        assertEquals(-1, empty.resultCode);
        assertNull(empty.data);
        // toString names -1 as RESULT_OK and 0 as RESULT_CANCELED; any other code, such as 5, is
        // printed as its number.
        assertEquals("ActivityResult{resultCode=RESULT_OK, data=null}", empty.toString());
        assertEquals("ActivityResult{resultCode=RESULT_CANCELED, data=null}", new ActivityResult(null, 0).toString());
        assertEquals("ActivityResult{resultCode=5, data=null}", new ActivityResult(null, 5).toString());
    }

    @Test
    public void cameraFeatureGroupKeepsEachLensFacingOnce() {
        CameraFeatureGroup group = new CameraFeatureGroup();
        group.addLensFacing(0);
        group.addLensFacing(1);
        // Adding 1 a second time changes nothing, so two features remain.
        group.addLensFacing(1);
        assertEquals(2, group.features.size());
        // A negative lens facing is refused before anything is added, so the size is still 2
        // afterwards.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> group.addLensFacing(-1));
        assertEquals("The specified lens facing is invalid.", e.getMessage());
        assertEquals(2, group.features.size());
        // The toString of a group built from the feature list lists features in insertion order.
        assertEquals("ResolvedFeatureGroup(features=[LensFacingFeature(lensFacing=0), LensFacingFeature(lensFacing=1)])",
                new CameraFeatureGroup(group.features).toString());
    }

    @Test
    public void clientStatusCallbackHandsStatusToClient() {
        List<Object> statuses = new ArrayList<>();
        // The client's first constructor argument collects each status handed to it.
        BaseGmsClient client = new BaseGmsClient(statuses::add, 0);
        ClientStatusCallback callback = new ClientStatusCallback(client, 0, null);
        // succeed answers true and passes SUCCESS to the client; onFailure passes its own status,
        // so the list holds both in call order.
        assertTrue(callback.succeed());
        ConnectionStatus failed = new ConnectionStatus(8);
        callback.onFailure(failed);
        assertEquals(List.of(ConnectionStatus.SUCCESS, failed), statuses);
    }

    @Test
    public void duplicateKeyEntryNamesKeyWithBothValues() {
        // The message names the key once, followed by both values.
        assertEquals("Multiple entries with same key: k=a and k=b",
                new DuplicateKeyEntry("k", "a", "b").buildException().getMessage());
    }

    @Test
    public void lifecycleFragmentDrivesItsCallbacks() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        LifecycleFragment fragment = new LifecycleFragment();
        // commitNow attaches the fragment at once, so its host is already resumed when a callback
        // is added.
        controller.get().getFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        List<String> calls = new ArrayList<>();
        LifecycleCallback callback = new LifecycleCallback() {
            @Override public void onCreate(Bundle state) { calls.add("create " + (state == null ? null : state.getString("v"))); }
            @Override public void onStart() { calls.add("start"); }
            @Override public void onResume() { calls.add("resume"); }
            @Override public void onStop() { calls.add("stop"); }
            @Override public void onActivityResult(int req, int res, Intent data) { calls.add("result " + req); }
            @Override public void onSaveInstanceState(Bundle out) { out.putString("v", "saved"); }
        };
        fragment.putCallback("k", callback);
        // A callback added to a resumed fragment gets create (with null state), start and resume
        // replayed immediately.
        assertEquals(List.of("create null", "start", "resume"), calls);
        // A second callback under the same key is refused.
        assertThrows(IllegalArgumentException.class, () -> fragment.putCallback("k", new LifecycleCallback()));
        assertSame(callback, fragment.getCallback(LifecycleCallback.class, "k"));
        assertNull(fragment.getCallback(LifecycleCallback.class, "none"));
        assertSame(controller.get(), fragment.getHostActivity());
        // The activity result reaches the callback; pausing and stopping then records only stop,
        // since this callback records no pause.
        fragment.onActivityResult(7, -1, null);
        controller.pause().stop();
        assertEquals(List.of("create null", "start", "resume", "result 7", "stop"), calls);

        Bundle out = new Bundle();
        // State the callbacks write goes into out; the restored fragment is not attached, so
        // putCallback replays nothing until onCreate passes the saved bundle on.
        fragment.onSaveInstanceState(out);
        LifecycleFragment restored = new LifecycleFragment();
        calls.clear();
        restored.putCallback("k", callback);
        restored.onCreate(out);
        assertEquals(List.of("create saved"), calls);
    }

    @Test
    public void mapEntryListReadsPackedPairs() {
        // Keys and values are interleaved in one array, and the second argument is the pair count,
        // so entry 1 reads slots 2 and 3.
        MapEntryList list = new MapEntryList(new PackedArrayMap(new Object[] {"a", 1, "b", 2}, 2));
        assertEquals(2, list.size());
        assertEquals(Map.entry("b", 2), list.get(1));
        // Indices must lie in [0, size): both 2 and -1 throw.
        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class, () -> list.get(2));
        assertEquals("index (2) must be less than size (2)", e.getMessage());
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(-1));
    }

    @Test
    public void mutableSlotSourceSizesAndForwardsUpdates() {
        MutableSlotSource source = new MutableSlotSource(10);
        // getSize answers 1 for null and the value's own size otherwise.
        assertEquals(1, source.getSize(null));
        assertEquals(7, source.getSize(new SlotValue(7)));
        SlotValue value = new SlotValue(2);
        // An update made before a controller exists is dropped, and a null update is ignored, so
        // only the final value reaches the cache.
        source.onUpdate("key", value);
        source.controller = new SlotController();
        source.onUpdate("key", null);
        source.onUpdate("key", value);
        assertEquals(List.of(value), source.controller.cache.stored);
    }

    @Test
    public void spatializerCallbacksReachTrackSelector() {
        int[] changes = new int[1];
        // Each listener callback asks the selector to re-evaluate once, whatever the flag value,
        // giving 2 changes.
        SpatializerStateListener listener = new SpatializerStateListener(new AudioTrackSelector(() -> changes[0]++));
        listener.onSpatializerAvailableChanged(null, true);
        listener.onSpatializerEnabledChanged(null, false);
        assertEquals(2, changes[0]);
    }

    @Test
    public void timestampRefusesNegativeValues() {
        // Zero and positive values are accepted; -1 throws.
        assertEquals(0, Timestamp.ZERO.value);
        assertEquals(5, new Timestamp(5).value);
        assertThrows(IllegalArgumentException.class, () -> new Timestamp(-1));
    }

    @Test
    public void valueIteratorYieldsMapValues() {
        Map<String, Integer> map = new LinkedHashMap<>(Map.of("a", 1));
        map.put("b", 2);
        // The iterator wraps an entry iterator and yields values; remove goes through to the map,
        // so "a" is deleted.
        Iterator it = new ValueIterator(map.entrySet().iterator());
        assertEquals(1, it.next());
        it.remove();
        assertEquals(2, it.next());
        assertEquals(Set.of("b"), map.keySet());
        assertEquals(false, it.hasNext());
    }

    @Test
    public void drawOnceListenerRunsOnceOrPostsEachDraw() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        int[] runs = new int[2];
        // Wrapping a PostedRunnable, the runnable runs on the first onDraw only, though onDraw is
        // called twice.
        DrawOnceListener once = new DrawOnceListener(view, new PostedRunnable(0, (Runnable) () -> runs[0]++));
        view.getViewTreeObserver().addOnDrawListener(once);
        once.onDraw();
        once.onDraw();
        assertEquals(1, runs[0]);

        // This constructor form posts the runnable on each draw instead of running it: nothing
        // runs until the looper is idled, and then both posted runs happen.
        DrawOnceListener each = new DrawOnceListener(() -> runs[1]++, view);
        each.onDraw();
        each.onDraw();
        assertEquals(0, runs[1]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, runs[1]);
    }

    @Test
    public void popupWindowChromeClientHandsNewWebViewToTransport() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        List<Message> sent = new ArrayList<>();
        // The handler stores a copy of each message, because the original is recycled once
        // handled.
        Message message = Message.obtain(new Handler(Looper.getMainLooper(), m -> sent.add(Message.obtain(m))), 1);
        WebView.WebViewTransport transport = activity.webView.new WebViewTransport();
        message.obj = transport;
        // onCreateWindow must accept the request, place a new WebView in the transport and send
        // the message to its target.
        assertTrue(shadowOf(activity.webView).getWebChromeClient().onCreateWindow(activity.webView, false, true, message));
        shadowOf(Looper.getMainLooper()).idle();
        WebView popup = transport.getWebView();
        assertTrue(popup != null && popup != activity.webView);
        assertEquals(1, sent.size());
        // The proxy answers the same Uri for every method, so the request's URL is that address.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse("https://example.com/popup"));
        // The popup's client overrides the load and opens the URL in the main web view instead.
        assertTrue(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, request));
        assertEquals("https://example.com/popup", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
