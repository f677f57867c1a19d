/*
 * Implements many unrelated callback, codec, storage and location interfaces in one class, and
 * `holder` carries the only state each role needs. Each constructor picks the kind and fills
 * `holder`: a cached factory chain, a preferences store, an encoding, an atomic value or a device
 * quirk. Every interface method casts `holder` to the type that role expects, so calling a method
 * on an instance built for another kind throws ClassCastException. Several segment-index and
 * lifecycle methods return fixed values or do nothing. fetchVerifyKey is a hand-written suspend
 * state machine that survives suspension through its frame's label.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.media.MediaCodec
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationAvailability
import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.ArrayList
import java.util.Collections
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.NoSuchPaddingException

class TaggedHolder(@JvmField val kind: Int, @JvmField var holder: Any?) : CallHandler, CipherSource, RemoteCall,
    MessageSink, SegmentIndex, CodecAdapter, InstanceProvider, ListenerHost, KeyValueStore, LocationStateCallback,
    StatusCallback, Startable, Releasable {

    /**
     * Kind 10 stores a cached TaskDispatcher built over cached composite and indexed factories
     * that share one context module. Every other kind stores the preferences store and may wipe
     * it.
     */
    constructor(context: Context, kind: Int) : this(kind, null) {
        when (kind) {

            10 -> {
                val contextModule = ContextModule(context, 6)
                val baseFactory = CachingProvider.of(BaseValueFactory.INSTANCE)
                val defaultFactory = DefaultValueFactory.INSTANCE
                val contextFactory = ContextValueFactory(contextModule, defaultFactory)
                val compositeFactory = CachingProvider.of(CompositeFactory(contextModule, baseFactory, contextFactory, 1))
                val indexedFactory = CachingProvider.of(IndexedFactory(12, compositeFactory))
                holder = CachingProvider.of(TaskDispatcher(8, compositeFactory, indexedFactory, false))
            }

            else -> {
                // Mode 0 is Context.MODE_PRIVATE.
                val preferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
                holder = preferences
                val noBackupFilesDir = context.noBackupFilesDir
                val fileName = "com.google.android.gms.appid-no-backup"
                val file = File(noBackupFilesDir, fileName)
                // The no-backup directory is excluded from backup. So when its marker file is
                // missing but the preferences hold data, the data came from a restore and is
                // cleared.
                if (!file.exists()) {
                    try {
                        // createNewFile returns false when the file already exists, so only the
                        // call that actually creates the marker checks and clears.
                        if (file.createNewFile()) {
                            // Both the read and the clear lock on this instance so they cannot
                            // interleave with other code synchronized on it.
                            val empty = synchronized(this) {
                                preferences.all.isEmpty()
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                synchronized(this) {
                                    // commit writes synchronously, so the clear is on disk before
                                    // the constructor returns.
                                    preferences.edit().clear().commit()
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // Level 3 is Log.DEBUG. After an IOException the preferences stay
                        // untouched and the check runs again on the next construction.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                        }
                    }
                }
            }
        }
    }

    constructor(messenger: ChannelMessenger?) : this(3, null) {
        val handler = TaskHandler(3, this)
        val channel = PlatformChannel(messenger, "flutter/sensitivecontent", CallCodec.INSTANCE, null, 24)
        channel.setHandler(handler)
    }

    constructor(o: Any?, component: ComponentBase?, kind: Int) : this(kind, component)

    /**
     * Throws NullPointerException when client is null. client is not stored, and only source
     * becomes the holder.
     */
    constructor(client: ApiClient?, source: TaskSource?) : this(20, source) {
        Objects.requireNonNull(client)
    }

    /**
     * Kind 23 leaves holder null, kind 18 starts with an empty reference and kind 26 starts unset.
     * Other kinds store the device's cropping quirk, which is null when the lookup yields none.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {

            17 -> {
                 val encoding = ByteEncoding.DEFAULT
                 holder = encoding
            }

            18 -> holder = AtomicReference<Any?>(null)

            23 ->  { }

            26 -> holder = AtomicBoolean(false)

            else -> {
                val aClass = ExtraCroppingQuirk::class.java
                holder = DeviceQuirks.current().get(aClass) as ExtraCroppingQuirk?
            }
        }
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun resolveCipher(transformation: String?): Any? {
        when (kind) {
            15 -> {
                val engineSource = holder as CipherEngineSource
                // Providers are tried in array order. Ones not installed are skipped, so the list
                // holds zero, one or two entries.
                val strArr = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
                val arrayList = ArrayList<Provider>()
                for (i in 0..1) {
                    val provider = Security.getProvider(strArr[i])
                    if (provider != null) {
                        arrayList.add(provider)
                    }
                }
                val iterator: Iterator<Provider> = arrayList.iterator()
                while (iterator.hasNext()) {
                    val next: Provider = iterator.next()
                    // A failure from one provider is swallowed and the next is tried. The first
                    // success is returned.
                    try {
                        return engineSource.getInstance(transformation, next)
                    } catch (e: Exception) {
                    }
                }
                // Runs when no provider is installed or every attempt failed. Exceptions from this
                // last lookup reach the caller.
                return engineSource.getInstance(transformation, null)
            }
            else -> return (holder as DefaultEngineSource).getInstance(transformation, null)
        }
    }

    override fun isReady(): Boolean {
        return true
    }

    /**
     * Writes the single pair through a singleton map and commits synchronously. The unit value is
     * returned whatever commit reports.
     */
    override fun putPreference(
        key: String, value: String, slotForId: Resumable?
    ): Any {
        val map = Collections.singletonMap(key, value)
        val prefs = (holder as PreferencesHolder).prefs as SharedPreferences
        val editor = prefs.edit()
        val it: Iterator<Map.Entry<String, String>> = map.entries.iterator()
        while (it.hasNext()) {
            val next = it.next() as Map.Entry<*, *>
            val key = next.key as String
            editor.putString(key, next.value as String)
        }
        editor.commit()
        return UnitValue.INSTANCE
    }

    override fun getStringValue(
        key: String,
        slotForId: Resumable?
    ): Any? {
        // Returns null when the key is absent.
        val prefs = (holder as PreferencesHolder).prefs as SharedPreferences
        return prefs.getString(key, null)
    }

    override fun getPosition(): Long {
        return 0L
    }

    /**
     * Fails the held task with a CallError whose message is the string given.
     */
    override fun deliverMessage(obj: Any?) {
        val message: String = obj as String
        val source = (holder as TaskSource)
        source.setError(CallError(null, null, message))
    }

    override fun setListener(listener: io.flutter.embedding.engine.renderer.e?) {
        (holder as RendererState).listener = listener
    }

    override fun clearListener() {
        (holder as RendererState).listener = null
    }

    /**
     * These segment-index methods ignore their arguments. getUnknownTime returns Long.MIN_VALUE +
     * 1, getLatency echoes j2, and the rest return 0 or 1.
     */
    override fun getUnknownTime(j: Long, j2: Long): Long {
        return OutputOptions.TIME_UNSET
    }

    override fun getTimestampOffset(j: Long, j2: Long): Long {
        return 0L
    }

    override fun getScale(j: Long, j2: Long): Long {
        return 1L
    }

    override fun getSpeed(j: Long): Long {
        return 1L
    }

    override fun getDuration(j: Long, j2: Long): Long {
        return 0L
    }

    override fun getBufferSize(j: Long): Long {
        return 0L
    }

    override fun getLatency(j: Long, j2: Long): Long {
        return j2
    }

    /**
     * All lifecycle hooks are no-ops.
     */
    override fun pause() {
    }

    override fun start() {
    }

    override fun flush() {
    }

    override fun release() {
    }

    override fun shutdown() {
    }

    /**
     * On first entry (label 0) it issues a GET and suspends if the requester does. On resume
     * (label 1) it checks the delivered result. It then checks the response status and decodes the
     * body with TextCharsets.DEFAULT.
     */
    @Throws(VerifyException::class)
    fun fetchVerifyKey(frame: CallFrame?): Any? {
        val state: VerifyKeyFrame
        // A set high bit marks a frame resumed by this same call. Clearing it restores the real
        // label, for example 0x80000001 becomes 1, and otherwise a new frame wraps the caller's
        // continuation.
        if (frame is VerifyKeyFrame && (frame.label and Int.MIN_VALUE) != 0) {
            frame.label -= Int.MIN_VALUE
            state = frame
        } else {
            state = VerifyKeyFrame(this, frame)
        }
        var result = state.result
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        // Any failure other than VerifyException is rethrown as a VerifyException
        val failure: Exception = run attempt@{
            when (state.label) {
                0 -> {
                    ResultChecks.checkResult(result)
                    try {
                        val requester = holder as HttpRequester
                        // The label advances before the request so a resumed frame enters case 1
                        // and does not repeat the request.
                        state.label = 1
                        result = requester.request(
                            "https://www.gstatic.com/recaptcha/verify_key/orcas/prod/android/verify_key.txt",
                            "GET", null, RequestMode.DEFAULT, state
                        )
                        if (result === suspended) return suspended
                    } catch (e: VerifyException) {
                        throw e
                    } catch (e1: Exception) {
                        return@attempt e1
                    }
                }
                1 -> {
                    try {
                        ResultChecks.checkResult(result)
                    } catch (e: VerifyException) {
                        throw e
                    } catch (e1: Exception) {
                        return@attempt e1
                    }
                }
                else -> {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            try {
                val response = result as HttpResponse
                response.checkStatus()
                return String(response.body, TextCharsets.DEFAULT)
            } catch (e: VerifyException) {
                throw e
            } catch (e1: Exception) {
                return@attempt e1
            }
        }
        // Reached only with a captured failure whose message is carried into the new
        // VerifyException.
        throw VerifyException(ErrorCode.FETCH_FAILED_TYPE, ErrorCode.FETCH_FAILED_CODE, failure.message, null)
    }

    /**
     * The index is ignored, and the same held value is returned for every position.
     */
    override fun getSurface(index: Long): SegmentUri {
        return holder as SegmentUri
    }

    /**
     * The offset into the input buffer is always 0. The arguments are the buffer index, size,
     * presentation time and flags.
     */
    override fun queueBuffer(index: Int, size: Int, timeUs: Long, flags: Int) {
        (holder as MediaCodec).queueInputBuffer(index, 0, size, timeUs, flags)
    }

    override fun queueSecureBuffer(index: Int, cryptoInfo: CryptoInfoHolder, timeUs: Long, flags: Int) {
        (holder as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo.cryptoInfo, timeUs, flags)
    }

    override fun applyParameters(params: Bundle) {
        (holder as MediaCodec).setParameters(params)
    }

    /**
     * "put" stores the bytes, null included. "get" marks a request, then parks the result when
     * data has not arrived and waiting is enabled; otherwise it answers at once with the packaged
     * data.
     */
    override fun handleCall(call: ChannelCall, result: ChannelResult) {
        val state = holder as RestorationState
        when (call.method as String) {
            "put" -> {
                val obj = call.arguments
                state.data = obj as ByteArray?
                result.success(null)
            }
            "get" -> {
                state.requested = true
                if (!state.received && state.waitForData) {
                    state.pendingResult = result
                    return
                }
                result.success(RestorationState.packageData(state.data))
            }
            else -> result.notImplemented()
        }
    }

    override fun setResult(sink: ResultSink) {
        val status = holder as Status
        sink.deliver(StatusResults.fromStatus(status))
    }

    /**
     * The parcel carries the interface token, then a binder wrapping the task from obj2, then the
     * payload, and is sent with transaction code 3.
     */
    override fun accept(obj: Any?, obj2: Any?) {
        val payload = holder as RequestPayload
        val client = obj as LocationClient
        val binder = ResultCallbackBinder(2, obj2 as TaskSource)
        val service: BinderProxy = client.getService() as LocationService
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        parcel.writeStrongBinder(binder)
        ParcelHelper.writeParcelable(parcel, payload)
        service.transact(3, parcel)
    }

    /**
     * Locks on the listener state and reports disabled location services only when the
     * availability's locationStatus is at least 1000 and location is off for that context.
     */
    override fun checkLocation(obj: Any?) {
        val listenerState = obj as LocationListenerState
        val availability = holder as LocationAvailability
        synchronized(listenerState) {
            if (availability.locationStatus >= 1000 && !LocationChecks.isLocationEnabled(listenerState.context)) {
                val callback = listenerState.plugin.errorCallback
                if (callback != null) {
                    callback.onError(ErrorCodes.locationServicesDisabled)
                }
            }
        }
    }

    /**
     * Each call builds a new SchemaHelper from the provider's current context, the fixed schema
     * version and a fixed name.
     */
    override fun get(): Any {
        val provider = holder as ValueProvider
        val obj = provider.get()
        val context = obj as Context
        val version: Int = SchemaHelper.SCHEMA_VERSION
        return SchemaHelper(version, context, "com.google.android.datatransport.events")
    }

    companion object {
        @JvmStatic
        fun createForCode(i: Int): TaggedHolder {
            val code = StatusCodes.forCode(i)
            return StatusWrapper.wrap(code).run { TaggedHolder(13, this) }
        }

        @JvmStatic
        fun buildTopicKey(topic: String, senderId: String): String {
            return "$topic|T|$senderId|*"
        }
    }

}
