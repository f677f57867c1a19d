/*
 * Tests PluginHandler, whose constructors pair a numeric kind or other selector with a target and
 * whose methods forward to that target. The forwarded work covers Pigeon channel replies, instance
 * registration, camera surface setup, listener forwarding, fetches on a shared executor, closing a
 * scanner and setting zoom. Replies land in a Reply object and are read after the Robolectric main
 * looper is drained, so answers posted there have arrived. Each test builds its own handler and
 * target; the only thing shared across tests is the executor hub.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import io.flutter.view.TextureRegistry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginHandlerTest {
    /**
     * Delivers a message, runs everything queued on the main looper, then returns the latest value
     * the reply captured; one Reply is reused across calls.
     */
    static Object sent(PluginHandler handler, Object message, Reply reply) {
        handler.handleMessage(message);
        shadowOf(Looper.getMainLooper()).idle();
        return reply.sent;
    }

    @Test
    public void handleMessageAnswersAnErrorAnEmptySuccessOrAChannelError() {
        // Indexed by kind - 12, these give the API name that appears in each kind's
        // pigeon_newInstance channel error.
        String[] channels = {"AspectRatioStrategy", "Camera", "Camera2CameraControl", "Camera2CameraInfo",
                "CameraCharacteristics", "CameraCharacteristicsKey", "CameraControl", "CameraInfo",
                "CameraIntegerRange", "CaptureRequestKey", "CameraPermissionsError", "CameraSelector", "CameraSize",
                "CaptureRequestKey", "CameraState", "CameraStateStateError", "CaptureRequest", "CaptureRequestKey"};
        // Kinds in this list get an EventReplySender and the rest a plain ReplySender; both must
        // answer the same way.
        List<Integer> events = List.of(13, 15, 16, 17, 19, 22, 23);
        // Kinds 12 through 29 inclusive, 18 values, one per channel name above.
        for (int kind = 12; kind <= 29; kind++) {
            Reply reply = new Reply(0);
            PluginHandler handler = new PluginHandler(kind,
                    events.contains(kind) ? new EventReplySender(reply, 0) : new ReplySender(reply, 0));
            // A three-element list reply is relayed back unchanged as the error triple.
            assertEquals(List.of("bad-arg", "oops", "more"), sent(handler, List.of("bad-arg", "oops", "more"), reply));
            // A one-element list means success with no value, answered as a list holding a single
            // null.
            assertEquals(Arrays.asList((Object) null), sent(handler, List.of("ok"), reply));
            // A reply that is not a list becomes a channel-error naming the channel, with an empty
            // detail string; kind 13, for example, names Camera.
            assertEquals(List.of("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon"
                    + ".camera_android_camerax." + channels[kind - 12] + ".pigeon_newInstance'.", ""),
                    sent(handler, "no list", reply));
        }
    }

    @Test
    public void handleCallRegistersInstancesUnderTheirIds() {
        CameraBinding camera = new CameraBinding(new ProxyRegistrar());
        Reply reply = new Reply(0);
        // Kind 11 registers a callback adapter for the camera binding under the id given as the
        // first list element, here 4.
        new PluginHandler(11, camera).handleCall(List.of(4L), reply);
        assertEquals(Arrays.asList((Object) null), reply.sent);
        assertSame(camera, ((CallbackAdapter) camera.registrar.instanceManager.instances.get(4L)).binding);

        ResolutionBinding resolution = new ResolutionBinding(new ProxyRegistrar());
        // Kind 21 builds a Range and kind 25 a Size from the last two arguments, each stored under
        // the first argument as id: 7 maps to [15, 30] and 3 to 1920x1080.
        new PluginHandler(21, resolution).handleCall(List.of(7L, 15L, 30L), reply);
        new PluginHandler(25, resolution).handleCall(List.of(3L, 1920L, 1080L), reply);
        assertEquals(new Range<>(15, 30), resolution.registrar.instanceManager.instances.get(7L));
        assertEquals(new Size(1920, 1080), resolution.registrar.instanceManager.instances.get(3L));
    }

    @Test
    public void handleCallAnswersAFailureAsAnErrorList() {
        Reply reply = new Reply(0);
        // A lower bound of 30 above an upper bound of 15 makes Range throw. handleCall answers
        // instead of throwing: a list of the simple class name, the exception's toString, and a
        // cause-and-stacktrace string.
        new PluginHandler(21, new ResolutionBinding(new ProxyRegistrar())).handleCall(List.of(7L, 30L, 15L), reply);
        List<?> error = (List<?>) reply.sent;
        assertEquals("IllegalArgumentException", error.get(0));
        assertTrue(((String) error.get(1)).startsWith("java.lang.IllegalArgumentException: "));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalArgumentException"));
    }

    @Test
    public void configureSurfaceHandsTheProducersSurfaceToTheRequest() throws Exception {
        // A real Surface over a SurfaceTexture, so the test can observe it becoming invalid when
        // released.
        Surface surface = new Surface(new SurfaceTexture(0));
        List<Object> calls = new ArrayList<>();
        TextureRegistry.SurfaceProducer producer = new TextureRegistry.SurfaceProducer() {
            public void setCallback(Callback callback) {
                calls.add(callback);
            }

            public void setSize(int width, int height) {
                calls.add(width + "x" + height);
            }

            public Surface getSurface() {
                return surface;
            }
        };
        PreviewSurfaceRequest request = new PreviewSurfaceRequest(new Size(1280, 720));
        // configureSurface must first register a listener holding the request, then size the
        // producer from the request's resolution, then hand the producer's surface to the request.
        new PluginHandler(new CameraBuilder(), producer).configureSurface(request);
        SurfaceRequestListener listener = (SurfaceRequestListener) calls.get(0);
        assertSame(request, listener.request);
        assertEquals("1280x720", calls.get(1));
        assertSame(surface, request.surface);
        assertTrue(surface.isValid());
        // Release need not be immediate, so the loop polls for up to 100 × 20 ms = 2 s before
        // asserting the surface is invalid.
        listener.onSurfaceCleanup();
        for (int i = 0; i < 100 && surface.isValid(); i++) {
            Thread.sleep(20);
        }
        assertFalse(surface.isValid());
    }

    @Test
    public void forwardersReachTheirTargets() {
        List<Object> seen = new ArrayList<>();
        // Kind 0 with a ValueHandler forwards apply and returns the handler's null.
        assertNull(new PluginHandler(0, (ValueHandler) value -> {
            seen.add(value);
            return null;
        }).apply("v"));
        new PluginHandler(0, (ResultSink) seen::add).dispatch("sink");
        // Kind 5 selects the alternate sink interface; both sink forms receive dispatch's
        // argument, in call order.
        new PluginHandler(5, (ResultSinkAlt) seen::add).dispatch("other");
        assertEquals(List.of("v", "sink", "other"), seen);

        CountingListener listener = new CountingListener();
        ProgressEvent event = new ProgressEvent();
        // onProgress must forward the same event object exactly once.
        new PluginHandler(0, listener).onProgress(event);
        assertEquals(1, listener.count);
        assertSame(event, listener.last);
    }

    @Test
    public void fetchRunsOnTheSharedExecutorAndAnswersALabel() throws Exception {
        FetchHandle handle = new FetchHandle("H");
        FetchRequest request = new FetchRequest();
        // fetch returns the handle's name with the uptime in brackets. Robolectric's clock stays
        // still unless advanced, so both uptime reads match.
        assertEquals("H [fetch@" + SystemClock.uptimeMillis() + "]", new PluginHandler(0, handle).fetch(request));
        // Waiting on an empty task from the same hub serves as a barrier, so the fetch submitted
        // earlier has run before handle.fetched is read.
        ExecutorHub.get().submit(() -> null).get();
        assertEquals(List.of(request), handle.fetched);
    }

    @Test
    public void aFinishedTaskClosesTheScanner() {
        BarcodeScanner scanner = new BarcodeScanner();
        // A failed task still completes, and the handler, as completion listener, closes the
        // scanner once the main looper runs the listener.
        TaskResults.failed(new Exception("scan")).addOnCompleteListener(new PluginHandler(0, scanner));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.closed);
    }

    @Test
    public void setZoomSetsTheRatioOnTheBoundCamerasControl() {
        List<Float> ratios = new ArrayList<>();
        CameraControlRef control = ratios::add;
        CameraBuilder builder = new CameraBuilder();
        PluginHandler handler = new PluginHandler(0, new CameraHolder(builder));
        // With no camera bound, setZoom answers false and touches nothing.
        assertFalse(handler.setZoom(2.5f));
        builder.camera = () -> control;
        assertTrue(handler.setZoom(2.5f));
        assertEquals(List.of(2.5f), ratios);
        // A camera whose control is null still gives true, but no ratio is recorded, so the list
        // keeps only 2.5.
        builder.camera = () -> null;
        assertTrue(handler.setZoom(3f));
        assertEquals(List.of(2.5f), ratios);
    }
}
