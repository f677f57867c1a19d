/*
 * Adapts one object to many callback interfaces. The kind number chosen at construction decides
 * which behaviour a method runs, and target is cast to the type that behaviour needs.
 * handleMessage turns replies from instance-creation channels into an error or an empty success
 * envelope. handleCall decodes argument lists and either registers new instances under a numeric
 * id or runs a multi-factor sign-in. The remaining methods forward to a surface producer, a value
 * handler, result sinks, a counting listener, settings screens, a background fetch, a barcode
 * scanner and camera zoom. Nothing checks at construction that kind and target match, so a
 * mismatched pair fails with ClassCastException on the first call.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import com.google.firebase.auth.FirebaseAuth;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;

import in.nowat.app.MainActivity;

import io.flutter.view.TextureRegistry;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PluginHandler implements MessageHandler, EventSink, ValueSource,
        TypedHandler, ChannelCallback, StreamHandler, CallHandler, ZoomSuggestionOptions.ZoomCallback,
        ReplyHandler, SettingsHandler {
    // Selects which of the handler behaviours below this instance provides.
    public final int kind;
    /**
     * The object the selected behaviour acts on. Its runtime type must be the type the running
     * method casts it to, because no check happens before the cast.
     */
    public final Object target;
    // The executor that configureSurface hands every preview surface request.
    private static final ExecutorService SURFACE_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Always produces kind 4 and keeps the surface producer that configureSurface later casts
     * target back to.
     */
    public PluginHandler(CameraBuilder builder, TextureRegistry.SurfaceProducer producer) {
        kind = 4;
        target = producer;
    }

    /**
     * The caller must pair the kind with a target of the matching type. For example, 12 goes with
     * a ReplySender, 13 with an EventReplySender and 11 with a CameraBinding.
     */
    public PluginHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleMessage(Object message) {
        // All branches decode the reply in the same way. They differ only in the sender type they
        // cast to and in the channel name used in the connection error. Kinds 12, 14, 18, 20, 24,
        // 26, 27 and 28 reply through a ReplySender, and 13, 15, 16, 17, 19, 22 and 23 through an
        // EventReplySender. Any other kind, such as 21 or 25, takes the default branch.
        switch (kind) {

            case 12: {
                ReplySender sender = ((ReplySender) target);
                // A List means the other side answered. Anything else, including null, is reported
                // as a failure to reach the channel.
                if (message instanceof List<?>) {
                    List<Object> values = ((List<Object>) message);
                    // A list of more than one element is read as an error triple. For example,
                    // ["bad-arg", "oops", "more"] becomes ChannelError("bad-arg", "oops", "more"),
                    // wrapped in an ErrorResult and then in a ReplyEnvelope.
                    if (values.size() > 1) {
                        String code = ((String) values.get(0));
                        String errorMessage = ((String) values.get(1));
                        String details = ((String) values.get(2));
                        ChannelError error = new ChannelError(code, errorMessage, details);

                        ErrorResult result = new ErrorResult(error);
                        ReplyEnvelope envelope = new ReplyEnvelope(result);
                        sender.reply(envelope);
                    } else {
                        // On success the list contents are ignored, and the reply always carries
                        // the EmptyValue.INSTANCE singleton.
                        Object empty = EmptyValue.INSTANCE;
                        ReplyEnvelope env = new ReplyEnvelope(empty);
                        sender.reply(env);
                    }
                } else {
                    // The connection error always uses the code "channel-error", names the channel
                    // that could not be reached, and has empty details.
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.pigeon_newInstance'.", "");
                    ErrorResult result = new ErrorResult(error);
                    ReplyEnvelope envelope = new ReplyEnvelope(result);
                    sender.reply(envelope);
                }
                return;
            }

            // Same decoding as kind 12, but the reply goes through an EventReplySender, and the
            // connection error names the Camera channel.
            case 13: {
                EventReplySender sender = ((EventReplySender) target);
                if (message instanceof List<?>) {
                    List<Object> values = ((List<Object>) message);
                    if (values.size() > 1) {
                        String code = ((String) values.get(0));
                        String errorMessage = ((String) values.get(1));
                        String details = ((String) values.get(2));
                        ChannelError error = new ChannelError(code, errorMessage, details);
                        ErrorResult result = new ErrorResult(error);

                        ReplyEnvelope envelope = new ReplyEnvelope(result);
                        sender.reply(envelope);
                    } else {
                        Object empty = EmptyValue.INSTANCE;
                        ReplyEnvelope env = new ReplyEnvelope(empty);
                        sender.reply(env);
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera.pigeon_newInstance'.", "");
                    ErrorResult result = new ErrorResult(error);
                    ReplyEnvelope envelope = new ReplyEnvelope(result);
                    sender.reply(envelope);
                }
                return;
            }

            case 14: {
                ReplySender sender = ((ReplySender) target);
                if (message instanceof List<?>) {
                    List<Object> values = ((List<Object>) message);
                    if (values.size() > 1) {
                        String code = ((String) values.get(0));
                        String errorMessage = ((String) values.get(1));
                        String details = ((String) values.get(2));
                        ChannelError error = new ChannelError(code, errorMessage, details);
                        ErrorResult result = new ErrorResult(error);

                        ReplyEnvelope envelope = new ReplyEnvelope(result);
                        sender.reply(envelope);
                    } else {
                        Object empty = EmptyValue.INSTANCE;
                        ReplyEnvelope env = new ReplyEnvelope(empty);
                        sender.reply(env);
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera2CameraControl.pigeon_newInstance'.", "");
                    ErrorResult result = new ErrorResult(error);
                    ReplyEnvelope envelope = new ReplyEnvelope(result);
                    sender.reply(envelope);
                }
                return;
            }

            case 15: {
                EventReplySender sender = ((EventReplySender) target);
                if (message instanceof List<?>) {
                    List<Object> values = ((List<Object>) message);
                    if (values.size() > 1) {
                        String code = ((String) values.get(0));
                        String errorMessage = ((String) values.get(1));
                        String details = ((String) values.get(2));
                        ChannelError error = new ChannelError(code, errorMessage, details);
                        ErrorResult result = new ErrorResult(error);

                        ReplyEnvelope envelope = new ReplyEnvelope(result);
                        sender.reply(envelope);
                    } else {
                        Object empty = EmptyValue.INSTANCE;
                        ReplyEnvelope env = new ReplyEnvelope(empty);
                        sender.reply(env);
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera2CameraInfo.pigeon_newInstance'.", "");
                    ErrorResult result = new ErrorResult(error);
                    ReplyEnvelope envelope = new ReplyEnvelope(result);
                    sender.reply(envelope);
                }
                return;
            }

            case 16: {
                EventReplySender sender = ((EventReplySender) target);
                if (message instanceof List<?>) {
                    List<Object> values = ((List<Object>) message);
                    if (values.size() > 1) {
                        String code = ((String) values.get(0));
                        String errorMessage = ((String) values.get(1));
                        String details = ((String) values.get(2));
                        ChannelError error = new ChannelError(code, errorMessage, details);
                        ErrorResult result = new ErrorResult(error);

                        ReplyEnvelope envelope = new ReplyEnvelope(result);
                        sender.reply(envelope);
                    } else {
                        Object empty = EmptyValue.INSTANCE;
                        ReplyEnvelope env = new ReplyEnvelope(empty);
                        sender.reply(env);
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraCharacteristics.pigeon_newInstance'.", "");
                    ErrorResult result = new ErrorResult(error);
                    ReplyEnvelope envelope = new ReplyEnvelope(result);
                    sender.reply(envelope);
                }
                return;
            }

            case 17: {
                EventReplySender sender = ((EventReplySender) target);
                if (message instanceof List<?>) {
                    List<Object> values = ((List<Object>) message);
                    if (values.size() > 1) {
                        String code = ((String) values.get(0));
                        String errorMessage = ((String) values.get(1));
                        String details = ((String) values.get(2));
                        ChannelError error = new ChannelError(code, errorMessage, details);
                        ErrorResult result = new ErrorResult(error);

                        ReplyEnvelope envelope = new ReplyEnvelope(result);
                        sender.reply(envelope);
                    } else {
                        Object empty = EmptyValue.INSTANCE;
                        ReplyEnvelope env = new ReplyEnvelope(empty);
                        sender.reply(env);
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraCharacteristicsKey.pigeon_newInstance'.", "");
                    ErrorResult result = new ErrorResult(error);
                    ReplyEnvelope envelope = new ReplyEnvelope(result);
                    sender.reply(envelope);
                }
                return;
            }

            case 18: {
                ReplySender sender = ((ReplySender) target);
                if (message instanceof List<?>) {
                    List<Object> values = ((List<Object>) message);
                    if (values.size() > 1) {
                        String code = ((String) values.get(0));
                        String errorMessage = ((String) values.get(1));
                        String details = ((String) values.get(2));
                        ChannelError error = new ChannelError(code, errorMessage, details);
                        ErrorResult result = new ErrorResult(error);

                        ReplyEnvelope envelope = new ReplyEnvelope(result);
                        sender.reply(envelope);
                    } else {
                        Object empty = EmptyValue.INSTANCE;
                        ReplyEnvelope env = new ReplyEnvelope(empty);
                        sender.reply(env);
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraControl.pigeon_newInstance'.", "");
                    ErrorResult result = new ErrorResult(error);
                    ReplyEnvelope envelope = new ReplyEnvelope(result);
                    sender.reply(envelope);
                }
                return;
            }

            case 19: {
                EventReplySender sender = ((EventReplySender) target);
                if (message instanceof List<?>) {
                    List<Object> values = ((List<Object>) message);
                    if (values.size() > 1) {
                        String code = ((String) values.get(0));
                        String errorMessage = ((String) values.get(1));
                        String details = ((String) values.get(2));
                        ChannelError error = new ChannelError(code, errorMessage, details);
                        ErrorResult result = new ErrorResult(error);

                        ReplyEnvelope envelope = new ReplyEnvelope(result);
                        sender.reply(envelope);
                    } else {
                        Object empty = EmptyValue.INSTANCE;
                        ReplyEnvelope env = new ReplyEnvelope(empty);
                        sender.reply(env);
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraInfo.pigeon_newInstance'.", "");
                    ErrorResult result = new ErrorResult(error);
                    ReplyEnvelope envelope = new ReplyEnvelope(result);
                    sender.reply(envelope);
                }
                return;
            }

            case 20: {
                ReplySender sender = ((ReplySender) target);
                if (message instanceof List<?>) {
                    List<Object> values = ((List<Object>) message);
                    if (values.size() > 1) {
                        String code = ((String) values.get(0));
                        String errorMessage = ((String) values.get(1));
                        String details = ((String) values.get(2));
                        ChannelError error = new ChannelError(code, errorMessage, details);
                        ErrorResult result = new ErrorResult(error);

                        ReplyEnvelope envelope = new ReplyEnvelope(result);
                        sender.reply(envelope);
                    } else {
                        Object empty = EmptyValue.INSTANCE;
                        ReplyEnvelope env = new ReplyEnvelope(empty);
                        sender.reply(env);
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraIntegerRange.pigeon_newInstance'.", "");
                    ErrorResult result = new ErrorResult(error);
                    ReplyEnvelope envelope = new ReplyEnvelope(result);
                    sender.reply(envelope);
                }
                return;
            }

            case 22: {
                EventReplySender sender = ((EventReplySender) target);
                if (message instanceof List<?>) {
                    List<Object> values = ((List<Object>) message);
                    if (values.size() > 1) {
                        String code = ((String) values.get(0));
                        String errorMessage = ((String) values.get(1));
                        String details = ((String) values.get(2));
                        ChannelError error = new ChannelError(code, errorMessage, details);
                        ErrorResult result = new ErrorResult(error);

                        ReplyEnvelope envelope = new ReplyEnvelope(result);
                        sender.reply(envelope);
                    } else {
                        Object empty = EmptyValue.INSTANCE;
                        ReplyEnvelope env = new ReplyEnvelope(empty);
                        sender.reply(env);
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraPermissionsError.pigeon_newInstance'.", "");
                    ErrorResult result = new ErrorResult(error);
                    ReplyEnvelope envelope = new ReplyEnvelope(result);
                    sender.reply(envelope);
                }
                return;
            }

            case 23: {
                EventReplySender sender = ((EventReplySender) target);
                if (message instanceof List<?>) {
                    List<Object> values = ((List<Object>) message);
                    if (values.size() > 1) {
                        String code = ((String) values.get(0));
                        String errorMessage = ((String) values.get(1));
                        String details = ((String) values.get(2));
                        ChannelError error = new ChannelError(code, errorMessage, details);
                        ErrorResult result = new ErrorResult(error);

                        ReplyEnvelope envelope = new ReplyEnvelope(result);
                        sender.reply(envelope);
                    } else {
                        Object empty = EmptyValue.INSTANCE;
                        ReplyEnvelope env = new ReplyEnvelope(empty);
                        sender.reply(env);
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraSelector.pigeon_newInstance'.", "");
                    ErrorResult result = new ErrorResult(error);
                    ReplyEnvelope envelope = new ReplyEnvelope(result);
                    sender.reply(envelope);
                }
                return;
            }

            case 24: {
                ReplySender sender = ((ReplySender) target);
                if (message instanceof List<?>) {
                    List<Object> values = ((List<Object>) message);
                    if (values.size() > 1) {
                        String code = ((String) values.get(0));
                        String errorMessage = ((String) values.get(1));
                        String details = ((String) values.get(2));
                        ChannelError error = new ChannelError(code, errorMessage, details);
                        ErrorResult result = new ErrorResult(error);

                        ReplyEnvelope envelope = new ReplyEnvelope(result);
                        sender.reply(envelope);
                    } else {
                        Object empty = EmptyValue.INSTANCE;
                        ReplyEnvelope env = new ReplyEnvelope(empty);
                        sender.reply(env);
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraSize.pigeon_newInstance'.", "");
                    ErrorResult result = new ErrorResult(error);
                    ReplyEnvelope envelope = new ReplyEnvelope(result);
                    sender.reply(envelope);
                }
                return;
            }

            case 26: {
                ReplySender sender = ((ReplySender) target);
                if (message instanceof List<?>) {
                    List<Object> values = ((List<Object>) message);
                    if (values.size() > 1) {
                        String code = ((String) values.get(0));
                        String errorMessage = ((String) values.get(1));
                        String details = ((String) values.get(2));
                        ChannelError error = new ChannelError(code, errorMessage, details);
                        ErrorResult result = new ErrorResult(error);

                        ReplyEnvelope envelope = new ReplyEnvelope(result);
                        sender.reply(envelope);
                    } else {
                        Object empty = EmptyValue.INSTANCE;
                        ReplyEnvelope env = new ReplyEnvelope(empty);
                        sender.reply(env);
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraState.pigeon_newInstance'.", "");
                    ErrorResult result = new ErrorResult(error);
                    ReplyEnvelope envelope = new ReplyEnvelope(result);
                    sender.reply(envelope);
                }
                return;
            }

            case 27: {
                ReplySender sender = ((ReplySender) target);
                if (message instanceof List<?>) {
                    List<Object> values = ((List<Object>) message);
                    if (values.size() > 1) {
                        String code = ((String) values.get(0));
                        String errorMessage = ((String) values.get(1));
                        String details = ((String) values.get(2));
                        ChannelError error = new ChannelError(code, errorMessage, details);
                        ErrorResult result = new ErrorResult(error);

                        ReplyEnvelope envelope = new ReplyEnvelope(result);
                        sender.reply(envelope);
                    } else {
                        Object empty = EmptyValue.INSTANCE;
                        ReplyEnvelope env = new ReplyEnvelope(empty);
                        sender.reply(env);
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraStateStateError.pigeon_newInstance'.", "");
                    ErrorResult result = new ErrorResult(error);
                    ReplyEnvelope envelope = new ReplyEnvelope(result);
                    sender.reply(envelope);
                }
                return;
            }

            case 28: {
                ReplySender sender = ((ReplySender) target);
                if (message instanceof List<?>) {
                    List<Object> values = ((List<Object>) message);
                    if (values.size() > 1) {
                        String code = ((String) values.get(0));
                        String errorMessage = ((String) values.get(1));
                        String details = ((String) values.get(2));
                        ChannelError error = new ChannelError(code, errorMessage, details);
                        ErrorResult result = new ErrorResult(error);

                        ReplyEnvelope envelope = new ReplyEnvelope(result);
                        sender.reply(envelope);
                    } else {
                        Object empty = EmptyValue.INSTANCE;
                        ReplyEnvelope env = new ReplyEnvelope(empty);
                        sender.reply(env);
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CaptureRequest.pigeon_newInstance'.", "");
                    ErrorResult result = new ErrorResult(error);
                    ReplyEnvelope envelope = new ReplyEnvelope(result);
                    sender.reply(envelope);
                }
                return;
            }

            // Reached by every kind without its own case, so any new channel kind must get its own
            // case, or it will reply with the CaptureRequestKey channel name in its connection
            // error.
            default: {
                ReplySender sender = ((ReplySender) target);
                if (message instanceof List<?>) {
                    List<Object> values = ((List<Object>) message);
                    if (values.size() > 1) {
                        String code = ((String) values.get(0));
                        String errorMessage = ((String) values.get(1));
                        String details = ((String) values.get(2));
                        ChannelError error = new ChannelError(code, errorMessage, details);
                        ErrorResult result = new ErrorResult(error);

                        ReplyEnvelope envelope = new ReplyEnvelope(result);
                        sender.reply(envelope);
                    } else {
                        Object empty = EmptyValue.INSTANCE;
                        ReplyEnvelope env = new ReplyEnvelope(empty);
                        sender.reply(env);
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CaptureRequestKey.pigeon_newInstance'.", "");
                    ErrorResult result = new ErrorResult(error);
                    ReplyEnvelope envelope = new ReplyEnvelope(result);
                    sender.reply(envelope);
                }
                return;
            }
        }

    }

    @Override
    public void configureSurface(PreviewSurfaceRequest request) {
        // The order matters: the callback is registered first, then the producer is sized to the
        // request, and only then is its surface fetched and handed over. The request.getClass()
        // call acts as a null check and throws before the producer is touched.
        TextureRegistry.SurfaceProducer producer = ((TextureRegistry.SurfaceProducer) target);
        request.getClass();
        producer.setCallback(new SurfaceRequestListener(
                request));
        // Copies the requested dimensions directly. A request of 1280 by 720 leads to
        // producer.setSize(1280, 720).
        Size size = request.size;
        int width = size.getWidth();
        int height = size.getHeight();
        producer.setSize(width,
                height);
        Surface surface = producer.getSurface();
        // Null check on the producer's surface, so a missing surface throws here instead of being
        // passed to provideSurface.
        surface.getClass();
        // Every call shares one single-thread executor. provideSurface runs the SurfaceReleaser
        // callback on it.
        ExecutorService executorService = SURFACE_EXECUTOR;
        SurfaceReleaser surfaceReleaser = new SurfaceReleaser(1, surface);
        request.provideSurface(surface, executorService, surfaceReleaser);
    }

    @Override
    public Object apply(Object value) {
        // Forwards the value to the ValueHandler. Casting the result to Void means the handler
        // must return null; any other non-null result throws ClassCastException here.
        ValueHandler handler = (ValueHandler) target;

        return (Void) handler.handle(value);
    }

    @Override
    public void dispatch(Object arg) {
        // Kind 5 delivers the argument to a ResultSinkAlt. Every other kind delivers it to a
        // ResultSink.
        switch (kind) {
            case 5:
                ResultSinkAlt sink = ((ResultSinkAlt) target);
                sink.accept(arg);
                return;

            default:
                ResultSink resultSink = ((ResultSink) target);
                resultSink.accept(arg);
                return;
        }
    }

    @Override
    public void onProgress(ProgressEvent event) {
        CountingListener listener = (CountingListener) target;

        // The counter is raised under the listener's own lock, so concurrent events are counted
        // without losing increments. The event is counted before it is forwarded, even if the
        // forward later throws.
        synchronized (listener.lock) {
            listener.count++;
        }
        // Forwarding happens outside the synchronized block, so the listener's handling never runs
        // while holding its lock.
        listener.onProgress(event);
    }

    @Override
    public void handleCall(Object message, Reply reply) {
        // Kind 9 performs a multi-factor sign-in, kind 11 registers a CallbackAdapter, kind 21
        // registers an integer Range, and every other kind registers a Size. The null checks and
        // casts on the message run outside any try, so malformed input throws to the caller
        // instead of becoming an error reply.
        switch (kind) {
            case 9:
                AuthResolver resolver = (AuthResolver) target;
                message.getClass();
                // Kind 9 expects three arguments: a non-null resolver id, an optional
                // PhoneAssertionData, and an assertion id that is used only when the phone data is
                // null.
                List<Object> args = (List<Object>) message;
                Object list1 = args.get(0);
                list1.getClass();
                String id1 = (String) list1;
                PhoneAssertionData data1 = (PhoneAssertionData) args.get(1);
                String id2 = (String) args.get(2);

                // Results and errors for this sign-in go to the caller through the ResultWrapper
                // rather than directly through reply.
                ResultWrapper reply1 = new ResultWrapper(reply, 17);
                ((ResolverRegistry) resolver).getClass();

                // Sessions are looked up by id in the static ResolverRegistry.sessions map. The
                // target itself is only cast to ResolverRegistry and null-checked.
                ResolverSession resolverSession = (ResolverSession) ResolverRegistry.sessions.get(id1);
                // An unknown resolver id produces an error reply parsed from a plain "Resolver not
                // found" exception, and no sign-in request is built.
                if (resolverSession == null) {
                    Exception exception = new Exception("Resolver not found");
                    PluginException error = ExceptionParser
                            .parse(exception);

                    ErrorResult errorWrapper = new ErrorResult(
                            error);
                    ReplyEnvelope replyEnvelope = new ReplyEnvelope(
                            errorWrapper);
                    reply1.reply(replyEnvelope);
                } else {
                    SecondFactorAssertion assertion;
                    // When phone data is present, a phone assertion is built from its session info
                    // and code, and the assertion id is ignored. Otherwise a stored assertion is
                    // looked up by id2. If that lookup finds nothing, the getClass check below
                    // throws NullPointerException.
                    if (data1 != null) {
                        PhoneAuthCredentialFactory credential =
                                PhoneAuthCredentialFactory.create(data1.sessionInfo, data1.code);
                        assertion = new PhoneSecondFactorAssertion(credential);
                    } else {
                        assertion = (SecondFactorAssertion) ResolverRegistry.assertions.get(id2);
                    }
                    assertion.getClass();
                    // Resolves the FirebaseAuth instance for the app recorded in the session, not
                    // the default app.
                    FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseAppRef.unwrap(
                            resolverSession.appRef));

                    AuthTask task2;

                    IdTokenData data2 = resolverSession.idToken;
                    SessionOptions options = resolverSession.options;

                    FirebaseAppRef app = auth.app;
                    TaskDispatcher dispatcher = auth.dispatcher;

                    // The session's token data must be non-null. Each branch then also requires
                    // its token to be non-empty before enqueuing.
                    ArgumentChecks.checkNotNull(data2);
                    // The two assertion types build the same request. The only differences are the
                    // third constructor argument, which is null for phone and auth.k for TOTP, and
                    // the ThreadSafetyGuard.check() call made on the phone path.
                    if (assertion instanceof PhoneSecondFactorAssertion) {
                        PhoneSecondFactorAssertion assertion1 = (PhoneSecondFactorAssertion) assertion;
                        String token = data2.token;
                        ArgumentChecks.checkNotEmpty(token);

                        InstanceListener listener = new InstanceListener(auth);
                        dispatcher.getClass();
                        ThreadSafetyGuard.check();
                        AuthRequest request1 = new MultiFactorSignInRequest(
                                assertion1, token, null);
                        request1.setApp(app);
                        request1.listener = listener;
                        // Session options replace the request's options only when present.
                        // Otherwise the request keeps whatever it already holds.
                        if (options != null) {
                            request1.options = options;
                        }
                        task2 = dispatcher.enqueue(request1);
                    } else if (assertion instanceof TotpSecondFactorAssertion) {
                        TotpSecondFactorAssertion assertion2 = (TotpSecondFactorAssertion) assertion;
                        String token2 = data2.token;
                        ArgumentChecks.checkNotEmpty(token2);
                        String tenantId = auth.tenantId;

                        InstanceListener listener2 = new InstanceListener(auth);
                        dispatcher.getClass();
                        AuthRequest request2 = new MultiFactorSignInRequest(
                                assertion2, token2, tenantId);
                        request2.setApp(app);
                        request2.listener = listener2;
                        if (options != null) {
                            request2.options = options;
                        }
                        task2 = dispatcher
                                .enqueue(request2);
                    } else {
                        // Any other assertion type is passed to Failures.fail, and the method
                        // returns without enqueuing a request.
                        Failures.fail("multiFactorAssertion must be either PhoneMultiFactorAssertion or TotpMultiFactorAssertion.");
                        return;
                    }
                    // Completion is handled on MainExecutors.MAIN by a TaskHandler bound to the
                    // session. Failures are routed separately to the wrapped reply through a
                    // TaskCompletionHandler.
                    TaskHandler handler = new TaskHandler(16,
                            resolverSession);
                    task2.getClass();
                    task2
                            .addOnCompleteListener(MainExecutors.MAIN, handler)
                            .addOnFailureListener(new TaskCompletionHandler(9, reply1));
                }
                return;

            case 11:
                CameraBinding camera = (CameraBinding) target;
                // Kind 11 expects a single argument, the instance id, as a Long. A null or
                // non-Long element throws here, before the try block.
                message.getClass();
                List<Object> args2 = (List<Object>) message;
                Object list2 = args2.get(0);
                list2.getClass();
                long instanceId = (Long) list2;

                List<Object> replyPayload;
                try {
                    // Registers a new CallbackAdapter around this binding under the given id. On
                    // success the reply is a one-element list holding null.
                    camera.registrar.instanceManager.addInstance(instanceId, new CallbackAdapter(camera));
                    replyPayload = ListFactory.single(null);
                } catch (Throwable e) {
                    // Errors are encoded as a three-element list. A ChannelError contributes its
                    // code, message and details. Any other Throwable contributes its simple class
                    // name, its toString(), and a "Cause: ..., Stacktrace: ..." text. For example,
                    // IllegalStateException("x") yields ["IllegalStateException",
                    // "java.lang.IllegalStateException: x", "Cause: ..."].
                    if (e instanceof ChannelError) {
                        Object[] values = new Object[3];
                        ChannelError error = (ChannelError) e;
                        String errorMessage = error.message;
                        Object details = error.details;
                        values[0] = error.code;
                        values[1] = errorMessage;
                        values[2] = details;
                        replyPayload = ListFactory.of(values);
                    } else {
                        replyPayload = ListFactory.of(new String[]{e.getClass().getSimpleName(), e.toString(),
                                StringConcat.join("Cause: ", e.getCause(), ", Stacktrace: ", Log.getStackTraceString(e))});
                    }
                }
                // Sent exactly once, after the try. Because Throwable is caught, Errors thrown
                // during registration also become error replies instead of escaping.
                reply.send(replyPayload);
                return;

            case 21:
                ResolutionBinding resolution = (ResolutionBinding) target;
                message.getClass();
                List<Object> args3 = (List<Object>) message;
                Object list3 = args3.get(0);
                list3.getClass();
                // Kind 21 expects [id, lower, upper], all as Long.
                long rangeId = (Long) list3;
                Object list4 = args3.get(1);
                list4.getClass();
                long lower = (Long) list4;
                Object list5 = args3.get(2);
                list5.getClass();
                long upper = (Long) list5;

                List<Object> payload;
                try {
                    // The bounds are narrowed to int. For example, [7, 15, 30] maps id 7 to Range
                    // [15, 30], while [7, 30, 15] makes the Range constructor throw
                    // IllegalArgumentException, which is caught and sent back as an error list.
                    resolution.registrar.instanceManager.addInstance(rangeId,
                            new Range<Integer>((int) lower, (int) upper));
                    payload = ListFactory.single(null);
                } catch (Throwable e) {
                    if (e instanceof ChannelError) {
                        Object[] values = new Object[3];
                        ChannelError error = (ChannelError) e;
                        String errorMessage = error.message;
                        Object details = error.details;
                        values[0] = error.code;
                        values[1] = errorMessage;
                        values[2] = details;
                        payload = ListFactory.of(values);
                    } else {
                        payload = ListFactory.of(new String[]{e.getClass().getSimpleName(), e.toString(),
                                StringConcat.join("Cause: ", e.getCause(), ", Stacktrace: ", Log.getStackTraceString(e))});
                    }
                }
                reply.send(payload);
                return;

            default:
                // Same argument layout as kind 21, but the last two values become a Size. For
                // example, [3, 1920, 1080] maps id 3 to a 1920 by 1080 Size.
                ResolutionBinding resolution2 = (ResolutionBinding) target;
                message.getClass();
                List<Object> args4 = (List<Object>) message;
                Object list6 = args4.get(0);
                list6.getClass();
                long sizeId = (Long) list6;
                Object list7 = args4.get(1);
                list7.getClass();
                long width = (Long) list7;
                Object list8 = args4.get(2);
                list8.getClass();
                long height = (Long) list8;

                List<Object> payload2;
                try {
                    resolution2.registrar.instanceManager.addInstance(sizeId,
                            new Size((int) width, (int) height));
                    payload2 = ListFactory.single(null);
                } catch (Throwable e) {
                    if (e instanceof ChannelError) {
                        Object[] values = new Object[3];
                        ChannelError error = (ChannelError) e;
                        String errorMessage = error.message;
                        Object details = error.details;
                        values[0] = error.code;
                        values[1] = errorMessage;
                        values[2] = details;
                        payload2 = ListFactory.of(values);
                    } else {
                        payload2 = ListFactory.of(new String[]{e.getClass().getSimpleName(), e.toString(),
                                StringConcat.join("Cause: ", e.getCause(), ", Stacktrace: ", Log.getStackTraceString(e))});
                    }
                }
                reply.send(payload2);
                return;

        }
    }

    @Override
    public void handleSettingsCall(PlatformCall call, MethodResult result) {
        // A null call throws NullPointerException("call") before the try, so it reaches the caller
        // instead of being reported as false.
        MainActivity activity = ((MainActivity) target);
        if (call == null) {
            throw new NullPointerException("call");
        }

        try {
            String method = (String) call.method;
            // A null method name, or a name not listed below, ends in notImplemented().
            if (method != null) {
                Object value = null;
                switch (method) {
                    case "notifications":
                        // On API level 26 and above, opens the app's notification settings with
                        // the package name as an extra. Below that, it opens the general
                        // application details screen for the package.
                        if (Build.VERSION.SDK_INT >= 26) {
                            Intent i2 = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra(
                                    "android.provider.extra.APP_PACKAGE", activity.getPackageName());
                            value = i2;

                        } else {
                            Intent i3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                    Uri.parse("package:" + activity.getPackageName()));
                            value = i3;

                        }
                        // The local variable first holds an Intent in this branch. It is
                        // null-checked here and cast back to Intent for the start.
                        value.getClass();

                        // Adds flag 268435456 before starting the activity. success(true) reports
                        // only that startActivity returned without throwing.
                        activity.startActivity(((Intent) value).addFlags(268435456));
                        result.success(true);
                        return;

                    case "app":
                        Intent i4 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                Uri.parse(
                                        "package:" + activity.getPackageName())).addFlags(268435456);

                        activity.startActivity(i4);
                        result.success(true);
                        return;

                    case "batteryUnrestricted":

                        // If no PowerManager is available, the answer defaults to true. Otherwise
                        // it reflects whether this package is exempt from battery optimizations.
                        value = activity.getSystemService(PowerManager.class);
                        boolean flag = true;
                        if (value != null) {
                            String s = activity.getPackageName();
                            flag = ((PowerManager) value)
                                    .isIgnoringBatteryOptimizations(s);
                        }
                        // The same local variable is reused to hold the boxed Boolean that is sent
                        // as the result.
                        value = Boolean.valueOf(flag);
                        result.success(value);
                        return;

                    // Defaults to true if no NotificationManager is available. If notifications
                    // are enabled on API level 26 and above, a channel returned by ChannelLookup
                    // with importance 0 turns the result to false. For example, enabled plus
                    // importance 0 gives false, while enabled with no channel found stays true.
                    case "notificationsEnabled":
                        NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);
                        boolean flag2 = true;

                        if (notificationManager != null) {
                            flag2 = notificationManager.areNotificationsEnabled();
                        }

                        if (flag2 && Build.VERSION.SDK_INT >= 26) {
                            NotificationChannel channel = null;
                            if (notificationManager != null) {
                                channel = ChannelLookup.getChannel(
                                        notificationManager);
                            }
                            if (channel != null && channel.getImportance() == 0) {
                                flag2 = false;
                            }
                        }

                        result.success(flag2);
                        return;

                }

            }
            result.notImplemented();
            return;
        } catch (Exception exception) {

            // Any Exception in these branches, such as startActivity finding no handler, is
            // reported as success(false) rather than as an error result.
            result.success(false);
            return;
        }
    }

    @Override
    public Object fetch(FetchRequest request) {
        FetchHandle handle = (FetchHandle) target;
        // The fetch runs later on the shared ExecutorHub executor. The return value is a label
        // built right away, not the fetched data.
        InitControllerTask task = new InitControllerTask(handle, 10, request);
        ExecutorHub.get().execute(task);
        // Combines the handle's string form with the uptime in milliseconds. A handle printing as
        // "H" at uptime 5000 gives "H [fetch@5000]".
        return handle + " [fetch@" + SystemClock.uptimeMillis() + "]";
    }

    @Override
    public void onComplete(TaskResult options) {
        // The task result is only null-checked. The scanner is closed whatever the task's outcome.
        options.getClass();
        BarcodeScanner scanner = (BarcodeScanner) target;
        scanner.close();
    }

    @Override
    public boolean setZoom(float zoom) {
        CameraHolder holder = (CameraHolder) target;
        try {
            // A null cameraBuilder throws NullPointerException, which the catch below does not
            // handle.
            CameraBuilder builder = holder.cameraBuilder;
            builder.getClass();
            // Widening the float to double and narrowing it back is exact. A zoom of 2.5 reaches
            // setZoomRatio as 2.5.
            double zoomValue = zoom;
            CameraRef cameraRef = builder.camera;

            // With no bound camera, CameraUnavailableException is thrown and caught below, making
            // the method return false.
            if (cameraRef == null) {
                throw new CameraUnavailableException();
            }
            CameraControlRef ref = cameraRef.getControl();
            // If the camera has no control, the zoom is skipped, but the method still returns
            // true.
            if (ref != null) {
                ((ZoomableControl) ref).setZoomRatio((float) zoomValue);
            }
            return true;
        } catch (CameraUnavailableException exception) {


            return false;
        }
    }
}
