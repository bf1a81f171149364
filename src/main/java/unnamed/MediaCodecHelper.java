/*
 * Gathers many small callback implementations in one class, and the mode field switches behavior
 * in the methods that read it. Static helpers locate native libraries: getApkPaths lists the base
 * APK and its splits, listLibraryAbis collects the directories that hold a given library, and
 * findNativeLibrary returns the first matching entry from an ABI preference list. Instance methods
 * pass through to platform media-codec queries, feed ByteBuffers to MediaExtractor and
 * MediaMetadataRetriever, write buffers to files, and supply a handler or executor from
 * SharedHandlers. compareVersion builds a Packet from two color-resource lookups, with rules that
 * depend on the mode.
 */
package unnamed;

import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.manager.Lifecycle;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import kotlin.jvm.internal.Intrinsics;

public final class MediaCodecHelper implements ResourceFactory, ErrorHandler, FileVerifier, SelectionPolicy, Lifecycle, RequestManagerTreeNode, ExecutorSupplier, CodecCapabilityQuery, ExtendedListener, RetrieverInitializer, LogSink {
    /**
     * Behavior selector read by createHandler (20) and compareVersion (17, 18); any other value
     * takes each method's default branch. The constructors set 16 by default, 21 for a
     * HelperVariant and 12 for any Object, ignoring the argument in those last two.
     */
    public int mode;

    public MediaCodecHelper() {
        this.mode = 16;
    }

    public MediaCodecHelper(int i) {
        this.mode = i;
    }

    public MediaCodecHelper(HelperVariant helperVariant) {
        this.mode = 21;
    }

    public MediaCodecHelper(Object obj) {
        this(12);
    }

    /**
     * Closes the stream and swallows IOException; null is ignored. Runtime exceptions thrown by
     * close still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Opens a GET connection through an instrumentation wrapper and connects before returning, so
     * a malformed URL or connection failure surfaces here as IOException. The caller receives the
     * connection open, inside HttpConnectionResult.
     */
    public static HttpConnectionResult openUrlConnection(String str) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) NBSInstrumentation.openConnection(new URL(str).openConnection());
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new HttpConnectionResult(httpURLConnection);
    }

    /**
     * Searches each APK, base first, for lib/<abi>/<name>, trying ABIs in array order. For
     * example, ABIs {arm64-v8a, armeabi-v7a} with name libx.so probe lib/arm64-v8a/libx.so first.
     * An APK that fails to open five times is skipped. On a hit the ZipFile stays open inside the
     * returned ZipEntryHolder for the caller to close; on a miss it is closed here. Returns null
     * when no APK has the entry, and always when the ABI array is empty.
     */
    public static ZipEntryHolder findNativeLibrary(Context context, String[] strArr, String str, LoaderLogger logger) {
        ZipFile zipFile;
        for (String str2 : getApkPaths(context)) {
            int i = 0;
            int i2 = 0;
            // up to five attempts to open the APK
            while (true) {
                zipFile = null;
                if (i2 >= 5) {
                    break;
                }
                try {
                    // Mode 1 is ZipFile.OPEN_READ. Each IOException only counts another attempt,
                    // and after five failures zipFile stays null.
                    zipFile = new ZipFile(new File(str2), 1);
                    break;
                } catch (IOException unused) {
                    i2++;
                }
            }
            if (zipFile != null) {
                while (i < 5) {
                    int length = strArr.length;
                    int i3 = 0;
                    while (true) {
                        if (i3 >= length) {
                            break;
                        }
                        String str4 = strArr[i3];
                        Object[] objArr = new Object[2];
                        // Entry paths are built with File.separatorChar, which is '/' on Android
                        // and matches zip entry names.
                        char c = File.separatorChar;
                        String str3 = "lib" + c + str4 + c + str;
                        objArr[0] = str3;
                        objArr[1] = str2;
                        logger.log("Looking for %s in APK %s...", objArr);
                        ZipEntry entry = zipFile.getEntry(str3);
                        if (entry != null) {
                            return new ZipEntryHolder(2, zipFile, entry);
                        }
                        i3++;
                    }
                    i++;
                }
                try {
                    zipFile.close();
                } catch (IOException unused2) {
                }
            }
        }
        return null;
    }

    /**
     * Returns the distinct names X for which some APK holds lib/X/<name>, in HashSet order, so
     * callers cannot rely on the ordering. An APK that fails to open is skipped after one try, and
     * an app with no match gets an empty array.
     */
    public static String[] listLibraryAbis(Context context, String str) {
        // The bracket class excludes the separator, so X must be a single path segment;
        // lib/a/b/<name> does not match.
        String str2 = "lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + str;
        HashSet hashSet = new HashSet();
        for (String str3 : getApkPaths(context)) {
            ZipFile zipFile = null;
            try {
                zipFile = new ZipFile(new File(str3), 1);
            } catch (IOException unused) {
            }
            if (zipFile != null) {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    Matcher matcher = Pattern.compile(str2).matcher(entries.nextElement().getName());
                    if (matcher.matches()) {
                        hashSet.add(matcher.group(1));
                    }
                }
                closeQuietly(zipFile);
            }
        }
        return (String[]) hashSet.toArray(new String[hashSet.size()]);
    }

    /**
     * The base APK path comes first, followed by the split APKs in ApplicationInfo order. When
     * there are no splits (null or empty), the result has one element.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] strArr = applicationInfo.splitSourceDirs;
        if (strArr == null || strArr.length == 0) {
            return new String[]{applicationInfo.sourceDir};
        }
        String[] strArr2 = new String[strArr.length + 1];
        strArr2[0] = applicationInfo.sourceDir;
        System.arraycopy(strArr, 0, strArr2, 1, strArr.length);
        return strArr2;
    }

    @Override
    public final void attachListener(LifecycleCallbacks lifecycleCallbacks) {
    }

    /**
     * getCodecInfoAt and getCodecCount pass straight to the static MediaCodecList methods, so
     * valid indexes run from 0 to getCodecCount() - 1.
     */
    @Override
    public final MediaCodecInfo getCodecInfoAt(int i) {
        return MediaCodecList.getCodecInfoAt(i);
    }

    /**
     * attachListener above ignores its listener, whereas this method calls onStart on the listener
     * immediately.
     */
    @Override
    public final void startListener(LifecycleCallbacks lifecycleCallbacks) {
        lifecycleCallbacks.onStart();
    }

    /**
     * Returns true only for the feature "secure-playback" with MIME "video/avc", and ignores the
     * capabilities. isProfileSupported and isHardwareBacked below always return false.
     */
    @Override
    public final boolean isFormatSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }

    @Override
    public final boolean isProfileSupported(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    /**
     * Mode 20 returns the shared Handler. Any other mode wraps the shared executor in a new
     * ExecutorAdapter on each call. The shared value that is read must be set before this runs, or
     * the Kotlin null check throws.
     */
    @Override
    public final Object createHandler() {
        switch (this.mode) {
            case 20:
                Handler handler = SharedHandlers.handler;
                Intrinsics.checkNotNull(handler);
                return handler;
            default:
                ThreadBoundExecutor threadBoundExecutor = SharedHandlers.executor;
                Intrinsics.checkNotNull(threadBoundExecutor);
                return new ExecutorAdapter(threadBoundExecutor);
        }
    }

    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final boolean isHardwareBacked() {
        return false;
    }

    /**
     * The object must be a ByteBuffer, or the cast throws ClassCastException; it reaches the
     * extractor through a ByteBufferMediaDataSource. setRetrieverSource does the same for a
     * MediaMetadataRetriever.
     */
    @Override
    public final void setExtractorSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        mediaExtractor.setDataSource(new ByteBufferMediaDataSource(byteBuffer));
    }

    /**
     * Null or empty messages are dropped; all others go to Log.i under a fixed tag.
     */
    @Override
    public final void log(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Log.i("NetworkKit", str);
    }

    @Override
    public final void onError(Throwable th) {
    }

    /**
     * Returns a new PooledResource on each call; releaseState does nothing with it.
     */
    @Override
    public final Object createDecoderState() {
        return new PooledResource();
    }

    @Override
    public final void releaseState(Object obj) {
    }

    /**
     * Builds a Packet from two color lookups. Mode 17 sets flags from getColorResFor(context,
     * true); nonzero gives dataLength 1, otherwise channel comes from getColorRes and gives -1 if
     * nonzero, and with both zero dataLength stays at the Packet default. Mode 18 reads both: both
     * zero gives 0, else 1 when channel < flags, otherwise -1 (5 and 5 give -1). The default mode
     * passes false to getColorResFor when channel is nonzero and true when it is zero: both zero
     * gives 0, else 1 when flags >= channel (5 and 5 give 1).
     */
    public final Packet compareVersion(Context context, ContextResourceProvider contextResourceProvider) {
        switch (this.mode) {
            case 17:
                Packet packet = new Packet();
                int colorResFor = contextResourceProvider.getColorResFor(context, true);
                packet.flags = colorResFor;
                if (colorResFor != 0) {
                    packet.dataLength = 1;
                } else {
                    packet.channel = contextResourceProvider.getColorRes(context);
                    if (packet.channel != 0) {
                        packet.dataLength = -1;
                    }
                }
                return packet;
            case 18:
                Packet packet2 = new Packet();
                int colorRes = contextResourceProvider.getColorRes(context);
                packet2.channel = colorRes;
                int colorResFor2 = contextResourceProvider.getColorResFor(context, true);
                packet2.flags = colorResFor2;
                if (colorRes == 0 && colorResFor2 == 0) {
                    packet2.dataLength = 0;
                } else {
                    int i = packet2.channel;
                    packet2.dataLength = i < colorResFor2 ? 1 : -1;
                }
                return packet2;
            default:
                Packet packet3 = new Packet();
                int colorRes2 = contextResourceProvider.getColorRes(context);
                packet3.channel = colorRes2;
                int colorResFor3 = colorRes2 != 0 ? contextResourceProvider.getColorResFor(context, false) : contextResourceProvider.getColorResFor(context, true);
                packet3.flags = colorResFor3;
                if (packet3.channel == 0 && colorResFor3 == 0) {
                    packet3.dataLength = 0;
                } else {
                    int i2 = packet3.channel;
                    packet3.dataLength = colorResFor3 >= i2 ? 1 : -1;
                }
                return packet3;
        }
    }

    @Override
    public final void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        mediaMetadataRetriever.setDataSource(new ByteBufferMediaDataSource(byteBuffer));
    }

    /**
     * Writes the ByteBuffer to the file and returns true on success. An IOException is caught and
     * turned into false, and is logged only when the ByteBufferEncoder tag is loggable at DEBUG
     * (3). The options are not consulted, and exceptions other than IOException propagate.
     */
    @Override
    public final boolean verify(Object obj, File file, OptionValues optionValues) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        try {
            FileBuffers.writeToFile(byteBuffer, file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            return false;
        }
    }
}
