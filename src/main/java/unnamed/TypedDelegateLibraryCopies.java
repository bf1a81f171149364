/*
 * One class whose single delegate field holds a different object for each kind its constructor
 * sets, and whose methods each cast that delegate to the type their kind supplies, so a method
 * called on an instance of another kind fails with a ClassCastException. The kinds cover app set
 * ID error mapping, the animation network cache (file names and writing), WebView message and
 * start-up callbacks, emoji font requests, peeking ID3 tags through a 10-byte header buffer, a
 * bandwidth listener list, audio attributes and soft keyboard control. Each instance's kind is
 * fixed once construction ends.
 */
package unnamed;


import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.media3.common.Metadata;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;
import kotlin.coroutines.Continuation;

/*
 * TypedDelegateLibraryCopies.java: a member of TypedDelegate (same package), unchanged, kept out of
 * the build (build-excludes.txt): handleAppSetIdError, which no file calls; its body is a decompiled piece of
 * the Play services app-set-id client (status codes 43000-43003 and the cached-store fallback). Also
 * the roles no file creates; see the comment below.
 */
public abstract class TypedDelegateLibraryCopies {
    public Object delegate;

    /**
     * Only a completed task whose cached flag is false and whose exception is a StatusApiException
     * is changed. Codes 43001, 43002, 43003 and 17 are replaced by the store's load result, and
     * 43000 and 15 become new failed tasks with a readable message. Any other code or exception
     * returns the task unchanged.
     */
    public final Continuation handleAppSetIdError(Continuation task) {
        Task2 task2;
        ContextCachedLoader cachedLoader = (ContextCachedLoader)delegate;
        // The cast assumes any completed task passed in is a Task2; the delegate must be a
        // ContextCachedLoader for the fallback at the store.
        if (task.isComplete() && !((Task2) task).cached) {
            Exception e = task.getException();
            if (e instanceof StatusApiException) {
                StatusCode statusCode = ((StatusApiException) e).status;
                int i = statusCode.statusCode;
                if (i != 43001 && i != 43002 && i != 43003 && i != 17) {
                    if (i != 43000) {
                        if (i == 15) {
                            Exception e2 = new Exception("The operation to get app set ID timed out. Please try again later.");
                            task2 = new Task2();
                            task2.setException(e2);
                            task = task2;
                        }
                    } else {
                        Exception e2 = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                        task2 = new Task2();
                        task2.setException(e2);
                        task = task2;
                    }
                } else {
                    task = cachedLoader.store.load();
                }
            }
        }
        return task;
    }

    // The roles no file creates (kinds 6 to 24 and 29, the Lottie network cache, the
    // WebView message and start-up callbacks, the emoji font request, the ID3 peek, the bandwidth listeners),
    // with their constructors (their class-level interfaces: ResultObserver, ValueSource, RequestCallback,
    // WebMessageListenerBoundaryInterface, WebViewStartUpCallbackBoundaryInterface, BinaryHandler,
    // ResultFactory, ResultTransformer, ResultCallback4, TextFormatter). Kind 29's only creator is
    // CharSplitter.ofChar, called only by DelimitedTokenizer, which nothing uses.
    public int kind;

    /**
     * Kind 19 wraps this instance in a DelegateCallback, so the callback can reach back to it.
     */
    public TypedDelegateLibraryCopies(Object obj) {
        this.kind = 19;
        this.delegate = new DelegateCallback(this);
    }

    public TypedDelegateLibraryCopies(Resources resources) {
        this.kind = 21;
        this.delegate = resources;
    }

    /**
     * Builds a platform AudioAttributes from the holder's fields. The capture policy is applied
     * only from API 29 and the spatialization setting only from API 32, so older releases skip
     * calls their builder lacks.
     */
    public TypedDelegateLibraryCopies(AudioAttributes2 audioAttributes) {
        this.kind = 22;
        AudioAttributes.Builder flags = new AudioAttributes.Builder().setContentType(audioAttributes.contentType).setFlags(audioAttributes.flags);
        flags.setUsage(audioAttributes.usage);
        if (BinarySearch.SDK_INT >= 29) {
            AudioAttributesApi29.apply(flags, audioAttributes.capturePolicy);
        }
        if (BinarySearch.SDK_INT >= 32) {
            AudioAttributesHelper.applyAudioUsage(flags, audioAttributes.spatialization);
        }
        this.delegate = flags.build();
    }

    /**
     * The int is ignored and kind stays 22, as the delegated constructor already set it.
     */
    public TypedDelegateLibraryCopies(AudioAttributes2 audioAttributes, int i) {
        this(audioAttributes);
        this.kind = 22;
    }

    public static String buildCacheKey(String str, CacheKey cacheKey, boolean z) {
        String str2;
        String str3 = cacheKey.extension;
        if (z) {
            str2 = StringUtils3.concat(".temp", str3);
        } else {
            str2 = str3;
        }
        String replaceAll = str.replaceAll("\\W+", "");
        // The name part may be at most 242 minus the suffix length; with a 10-character suffix
        // that leaves 232 characters.
        int length = 242 - str2.length();
        if (replaceAll.length() > length) {
            try {
                // An over-long name is replaced by its MD5 digest. Each of the 16 bytes becomes
                // two lowercase hex digits, so the name is 32 characters. If MD5 is unavailable,
                // the name is cut to the allowed length instead.
                byte[] digest = MessageDigest.getInstance("MD5").digest(replaceAll.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    sb.append(String.format("%02x", Byte.valueOf(b)));
                }
                replaceAll = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                replaceAll = replaceAll.substring(0, length);
            }
        }
        return StringFormat.concat("lottie_cache_", replaceAll, str2);
    }

    @Override
    public final FormatResult transform(CharSplitter charSplitter, CharSequence charSequence) {
        // Pairs this formatter with the splitter and the text in a new result, passing 0 as its
        // last argument.
        return new FormatResult(this, charSplitter, charSequence, 0);
    }

    @Override
    public final void onResult2(StatusMessage statusMessage) {
        // Clears the holder's ready flag under the holder's own lock, so code that syncs on that
        // lock sees the change.
        ResultHolder resultHolder = (ResultHolder)this.delegate;
        synchronized (resultHolder.lock) {
            resultHolder.ready = false;
        }
    }

    public TypedDelegateLibraryCopies(TextView textView) {
        this.kind = 7;
        // Fails at construction with a clear message rather than later when the delegate is used.
        Objects.requireNonNull(textView, "textView cannot be null");
        this.delegate = new TextViewDelegate(textView);
    }

    public TypedDelegateLibraryCopies(ValueHolder valueHolder) {
        this.delegate = valueHolder;
        this.kind = 8;
    }

    public TypedDelegateLibraryCopies(ViewGroup viewGroup) {
        this.kind = 12;
        // Kind 12 keeps the view group's overlay, not the group itself.
        this.delegate = viewGroup.getOverlay();
    }

    /**
     * The caller picks the kind. Kind 9 gets the 10-byte header buffer readId3Metadata reads into,
     * 11 gets a gesture detector, and 24 gets the list removeListener works on. Every other number
     * gets a ConcurrentHashMap.
     */
    public TypedDelegateLibraryCopies(int i) {
        this.kind = i;
        switch (i) {
            case 9:
                this.delegate = new ParsableByteArray(10);
                return;
            case 11:
                this.delegate = new GestureListenerDetector(this, 10);
                return;
            case 24:
                this.delegate = new CopyOnWriteArrayList();
                return;
            default:
                this.delegate = new ConcurrentHashMap();
        }
    }

    public TypedDelegateLibraryCopies(byte[] bytes, int length) {
        this.kind = 20;
        // ByteBuffer.wrap shares the caller's array rather than copying it. Big-endian order and a
        // limit at length set what readShort can read.
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.limit(length);
        this.delegate = buffer;
    }

    public TypedDelegateLibraryCopies() {
        this.kind = 6;
        this.delegate = new RecordingDelegate();
    }

    @Override
    public final Object createHasher() {
        // Kind 17 binds the pool's executor and scheduler. Every other kind gets a SHA-256
        // verifier, and every Java platform must provide SHA-256, so the catch only rethrows as
        // unchecked.
        switch (kind) {
            case 17:
                ExecutorPool pool = (ExecutorPool) this.delegate;
                return new ExecutorBinding((TaskExecutor) pool.executor, (ClockSource) pool.scheduler);
            default:
                try {
                    return new MessageDigestVerifier(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final ImageResource transform(ImageResource imageResource, OptionValues optionValues) {
        // Kind 21 scales with the held Resources; a null image gives null, not a wrapped resource.
        Resources resources = (Resources) this.delegate;
        return imageResource == null ? null : new ScaledImageResource(resources, imageResource);
    }

    @Override
    public final String[] getSupportedFeatures() {
        // Tells the WebView support layer this listener takes both string and array-buffer message
        // payloads.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    public final File getNetworkCacheDir() {
        Context context = (Context)((DisplayCallback)this.delegate).context;
        // A plain file at the cache path is deleted first so the directory can be created there;
        // the mkdirs result is not checked.
        File file = new File(context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Override
    public final void onPostMessage(WebView view, InvocationHandler webMessage, Uri sourceOrigin, boolean isMainFrame, InvocationHandler jsReplyProxy) {
        WebMessagePayload webMessagePayload;
        // Each port handler is wrapped first. Without the payload feature, the message data is
        // read as a string. With it, type 0 is read as a string, type 1 as an array buffer, and
        // any other type gives null, so the message is dropped without reaching the delegate.
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) BoundaryReflection.castToBoundary(WebMessageBoundaryInterface.class, webMessage);
        InvocationHandler[] portHandlers = webMessageBoundaryInterface.getPorts();
        MessagePortWrapper[] ports = new MessagePortWrapper[portHandlers.length];
        for (int i = 0; i < ports.length; i++) {
            ports[i] = new MessagePortWrapper(portHandlers[i]);
        }
        if (!WebFeatureRegistry.INSTANCE.isSupported()) {
            webMessagePayload = new WebMessagePayload(webMessageBoundaryInterface.getData());
        } else {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) BoundaryReflection.castToBoundary(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = payload.getType();
            webMessagePayload = type != 0 ? type != 1 ? null : new WebMessagePayload(payload.getAsArrayBuffer()) : new WebMessagePayload(payload.getAsString());
        }
        if (webMessagePayload != null) {
            JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) BoundaryReflection.castToBoundary(JsReplyProxyBoundaryInterface.class, jsReplyProxy);
            // getOrCreatePeer reuses the peer stored on the reply proxy, so repeated messages
            // through one proxy share one JsReplyPeer.
            JsReplyPeer replyPeer = (JsReplyPeer) jsReplyProxyBoundaryInterface.getOrCreatePeer(new PeerCreator(jsReplyProxyBoundaryInterface, 5));
            ((ads_mobile_sdk.ua1) this.delegate).onPostMessage(view, webMessagePayload, sourceOrigin, isMainFrame, replyPeer);
        }
    }

    @Override
    public final void onSuccess(InvocationHandler result) {
        WebViewStartUpResultBoundaryInterface resultBoundaryInterface = (WebViewStartUpResultBoundaryInterface)(BoundaryReflection.castToBoundary(WebViewStartUpResultBoundaryInterface.class, result));
        Objects.requireNonNull(resultBoundaryInterface);
        // The boundary result is wrapped so the start-up callback receives a platform-side
        // adapter, not the raw invocation handler.
        StartUpResultAdapter adapter = new StartUpResultAdapter(resultBoundaryInterface);
        ((StartUpCallback)this.delegate).onSuccess(adapter);
    }

    public final LoadRequest buildFontRequest(ProviderInfo providerInfo, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String str = providerInfo.authority;
        String str2 = providerInfo.packageName;
        // All signatures of the provider's package go into one inner list, forming a single
        // certificate set. The request carries the authority, package and the
        // "emojicompat-emoji-font" query.
        Signature[] packageSignatures = ((SignatureProvider)delegate).getPackageSignatures(packageManager, str2);
        List singletonList = Collections.singletonList(new ArrayList<byte[]>());
        for (Signature signature : packageSignatures) {
            ((List<byte[]>)singletonList.get(0)).add(signature.toByteArray());
        }
        return new LoadRequest(str, str2, "emojicompat-emoji-font", singletonList);
    }

    @Override
    public final LongTransform2 getBoundaryInterface() {
        return (LongTransform2)delegate;
    }

    public final void removeListener(androidx.media3.exoplayer.upstream.BandwidthMeter.EventListener changeListener) {
        // A CopyOnWriteArrayList iterator walks a snapshot, so removing inside the loop does not
        // throw. Listeners are matched by identity, and every matching entry is flagged, then
        // removed.
        Iterator it = ((CopyOnWriteArrayList) delegate).iterator();
        while (it.hasNext()) {
            HandlerState handlerState = (HandlerState) it.next();
            if (handlerState.listener == changeListener) {
                handlerState.active = true;
                ((CopyOnWriteArrayList) delegate).remove(handlerState);
            }
        }
    }

    public final File saveToCache(String httpRequest, InputStream inputStream, CacheKey cacheKey) throws IOException {
        // Writes under the temporary name (buildCacheKey with z true), copying in 1 KB chunks. The
        // output stream is closed before the input stream, and both are closed even when a read or
        // write throws.
        String buildCacheKey = buildCacheKey(httpRequest, cacheKey, true);
        File file = new File(getNetworkCacheDir(), buildCacheKey);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    public final short readShort(int fieldOffset) {
        ByteBuffer byteBuffer = (ByteBuffer) delegate;
        // Reads at an absolute offset without moving the position; -1 marks too few bytes. For
        // example, with limit 10 and position 0, offset 9 leaves 1 byte and returns -1.
        return byteBuffer.remaining() - fieldOffset >= 2 ? byteBuffer.getShort(fieldOffset) : (short) -1;
    }

    /**
     * Peeks successive 10-byte tag headers until the input ends or a header lacks the marker. Only
     * the first tag is decoded; later ones are skipped. It returns null when there is no tag.
     */
    public final Metadata readId3Metadata(SeekableInput seekableInput, DispatchAdapter dispatchAdapter) throws IOException {
        int i2 = 0;
        Metadata metadata = null;
        while (true) {
            try {
                seekableInput.writeBytes(0, 10, ((ParsableByteArray) this.delegate).data);
            } catch (EOFException e) {
                break;
            }
            ((ParsableByteArray) this.delegate).setPosition(0);
            // 4801587 is the "ID3" tag marker
            if (!(((ParsableByteArray) this.delegate).readUnsignedInt24() == 4801587)) {
                break;
            }
            ((ParsableByteArray) this.delegate).skipBytes(3);
            // The tag body size is a synchsafe integer, and the whole tag adds the 10-byte header:
            // a body of 1000 gives a tag of 1010 bytes.
            int synchSafeInt = ((ParsableByteArray) this.delegate).readSynchSafeInt();
            int i3 = synchSafeInt + 10;
            if (metadata != null) {
                seekableInput.advancePeekPosition(synchSafeInt);
            } else {
                // The header bytes are copied to the front and the body is peeked in after them,
                // so the decoder sees the whole tag.
                byte[] bArr = new byte[i3];
                System.arraycopy(((ParsableByteArray) this.delegate).data, 0, bArr, 0, 10);
                seekableInput.writeBytes(10, synchSafeInt, bArr);
                metadata = new Id3TagDecoder(dispatchAdapter).decode(i3, bArr);
            }
            i2 += i3;
        }
        // Resets the peek and then advances past all tags, so the caller's next peek starts at the
        // first byte after them.
        seekableInput.resetPeekPosition();
        seekableInput.advancePeekPosition(i2);
        return metadata;
    }

    // Kind 5, the soft keyboard controller, created only by the kept-out
    // AndroidX copy WindowInsetsControllerCompat.
    public TypedDelegateLibraryCopies(View view) {
        this.kind = 5;
        // Kind 5 uses a SoftKeyboardController anchored on the view from API 30, when
        // WindowInsetsController exists; earlier releases get an ImeHideAction on the view.
        if (Build.VERSION.SDK_INT >= 30) {
            SoftKeyboardController controller = new SoftKeyboardController(view);
            controller.anchorView2 = view;
            this.delegate = controller;
        } else {
            this.delegate = new ImeHideAction(view);
        }
    }

    public TypedDelegateLibraryCopies(WindowInsetsController windowInsetsController) {
        this.kind = 5;
        // This form is also kind 5, but the controller is given directly with no anchor view.
        SoftKeyboardController controller = new SoftKeyboardController(null);
        controller.controller = windowInsetsController;
        this.delegate = controller;
    }
}
