/*
 * Holds one value whose meaning depends on type. Type 2 holds a wallpaper cache directory path
 * used by findWallpaperFile. Type 4 holds a WeakReference that is read and replaced through
 * getValue and setValue as a delegated property. Type 10 holds the parsed root element of
 * TeXFormulaSettings.xml. Any other type built with the int constructor holds a new single-thread
 * executor. Static helpers decode a cached wallpaper bitmap by id and order files newest first.
 * getMessageKey turns a Message into its what code and any other object into its hash code.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.graphics.Bitmap;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.reflect.KProperty;

public final class WallpaperTaskHolder implements LongTransform {
    // Selects the role of this instance; value holds the payload for that role.
    public int type;
    public Object value;

    public WallpaperTaskHolder() {
        // Type 0 falls through to the executor branch.
        this(0);
    }

    /**
     * obj is stored without checks, so the caller must give a payload that matches how the methods
     * for that type cast value.
     */
    public WallpaperTaskHolder(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    public WallpaperTaskHolder(UiConfigProvider provider) {
        this.type = 4;
        // Only a weak reference is held, so the provided object may be collected, and getValue
        // then returns null.
        this.value = new WeakReference<>(provider.invoke());
    }

    public WallpaperTaskHolder(int i) {
        this.type = i;
        if (i != 2) {
            if (i != 4) {
                if (i != 10) {
                    // Every type other than 2, 4 and 10 gets its own new single-thread executor.
                    this.value = Executors.newSingleThreadExecutor();
                    return;
                }
                // The name is resolved relative to this class's package. If the resource is
                // missing, the stream is null, parsing fails, and the error is reported below.
                InputStream settingsStream = WallpaperTaskHolder.class.getResourceAsStream("TeXFormulaSettings.xml");
                try {
                    DocumentBuilderFactory newInstance = DocumentBuilderFactory.newInstance();
                    disableExternalEntities(newInstance);
                    newInstance.setIgnoringElementContentWhitespace(true);
                    // Comments are left out of the tree, so readers of the root element do not
                    // meet comment nodes.
                    newInstance.setIgnoringComments(true);
                    this.value = newInstance.newDocumentBuilder().parse(settingsStream).getDocumentElement();
                    return;
                } catch (Exception e) {
                    // Every setup or parse failure is wrapped with the resource name. The finally
                    // block still closes the stream and ignores errors from closing it.
                    throw new ResourceParseException("TeXFormulaSettings.xml", e);
                } finally {
                    if (settingsStream != null) {
                        try {
                            settingsStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
            // Type 4 keeps only a weak reference to the config object, as the provider constructor
            // does.
            this.value = new WeakReference(new UiConfigProvider(15).invoke());
            return;
        }
        String str = FileUtils3.galleryDetailActivityName;
        // The trailing slash marks the directory that findWallpaperFile lists.
        this.value = AppContextHolder2.getAppContext().getCacheDir() + "/wallpaper/";
    }

    // Turns off external entity resolution where the parser supports the features.
    private static void disableExternalEntities(DocumentBuilderFactory factory) {
        try {
            // Each feature is set in its own try, so a parser that rejects one still has the other
            // turned off.
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        } catch (ParserConfigurationException ignored) {
        }
        try {
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
        }
    }

    public static Bitmap loadWallpaper(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        String str2 = FileUtils3.galleryDetailActivityName;
        String joinPath = StringFormat.concat(AppContextHolder2.getAppContext().getCacheDir() + "/wallpaper", "/", id, ".jpg");
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.specialLog("FileUtils", StringUtils3.concat("wallpaper Path:", joinPath));
        Intrinsics.checkNotNullParameter(joinPath, "path");
        File file = new File(joinPath);
        // A missing file is logged and null is returned without opening anything.
        if (file.exists()) {
            FileInputStream fileInputStream = null;
            Bitmap bitmap = null;
            try {
                // The timestamp is taken before reading, so a change during decoding can be
                // detected after the stream closes.
                long lastModified = file.lastModified();
                fileInputStream = new FileInputStream(joinPath);
                try {
                    // A decode error closes the stream with the error attached and is rethrown
                    // into the outer catch, which logs it and returns null.
                    bitmap = NBSBitmapFactoryInstrumentation.decodeFileDescriptor(fileInputStream.getFD());
                } catch (Throwable t) {
                    CloseableKt.closeFinally(fileInputStream, t);
                    throw t;
                }
                CloseableKt.closeFinally(fileInputStream, null);
                // Drop the result if the file changed while it was being read.
                boolean z = file.exists() && file.lastModified() == lastModified;
                if (!z) {
                    bitmap = null;
                }
            } catch (Exception e) {
                // Failures are logged, not thrown, so callers must handle a null bitmap.
                LogUtils.INSTANCE.e("FileUtils", e);
            } finally {
                // The stream is closed again here on every path, including the one where decoding
                // failed.
                FileUtils3.closeSafely(fileInputStream, null, null, 3);
            }
            return bitmap;
        }
        logUtils.i("FileUtils", StringFormat.concat(file.getName(), " not exist!"));
        return null;
    }

    @Override
    public final long transformValue(long j) {
        // Longs pass through unchanged.
        return j;
    }

    /**
     * Newest file first (by lastModified); SortComparator type 4 calls this.
     */
    public static int compareNewestFirst(File file, File file2) {
        // The arguments are swapped, so the larger timestamp sorts first.
        return kotlin.comparisons.ComparisonsKt.compareValues(file2.lastModified(), file.lastModified());
    }

    public final String findWallpaperFile(String wallpaperName) {
        Intrinsics.checkNotNullParameter(wallpaperName, "wallpaperName");
        // value must be the type 2 directory path string, or this cast throws.
        File file = new File((String) this.value);
        if (!file.exists()) {
            return null;
        }
        // Matching is by prefix, so "sky" also matches "skyline.jpg". listFiles returns null on an
        // I/O error, and that case is handled below.
        File[] files = file.listFiles((dir, name) -> name.startsWith(wallpaperName));
        // Sorting is needed only when there are several matches, and it puts the newest match
        // first.
        if (files != null && files.length > 1) {
            ArraysKt.sortWith(files, WallpaperTaskHolder::compareNewestFirst);
        }
        File file2 = files != null ? ArraysKt.firstOrNull(files) : null;
        if (file2 == null) {
            return null;
        }
        String fileName2 = file2.getName();
        Intrinsics.checkNotNullExpressionValue(fileName2, "getName(...)");
        // Only the last extension is removed, so "sky.v2.jpg" gives "sky.v2", and a name with no
        // dot is returned whole.
        return StringsKt.substringBeforeLast(fileName2, ".", fileName2);
    }

    public final Object getValue(KProperty kPropertySetter) {
        Intrinsics.checkNotNullParameter(kPropertySetter, "property");
        // Returns null once the held object has been collected.
        return ((WeakReference) this.value).get();
    }

    public final int getMessageKey(Object obj) {
        switch (this.type) {
            case 5:
                // For example, a Message with what = 7 gives key 7. obj must be non-null for the
                // hashCode branch.
                return obj instanceof Message ? ((Message) obj).what : obj.hashCode();
            default:
                return obj instanceof Message ? ((Message) obj).what : obj.hashCode();
        }
    }

    public final void setValue(KProperty kPropertySetter, Object obj) {
        Intrinsics.checkNotNullParameter(kPropertySetter, "property");
        // Each call replaces the reference, and the new object is held only weakly.
        this.value = new WeakReference(obj);
    }


}
