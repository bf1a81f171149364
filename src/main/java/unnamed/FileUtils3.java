/*
 * Opens, sizes, reads and writes files on the device. openFile picks a MIME type from a path's
 * extension, builds a VIEW intent with buildOpenIntent or buildVideoIntent, and launches it; when
 * the launch fails, onOpenFailed may retry 7z archives through a fixed resolver component. Both
 * intent builders expose files through the app's FileProvider authority (getFileUri), and for
 * images buildOpenIntent first tries to find the matching MediaStore content URI. The read and
 * write helpers release their streams through closeSafely, which logs close errors instead of
 * throwing them, and galleryDetailActivityName is resolved once when the class loads.
 */
package unnamed;

import kotlin.io.TextStreamsKt;
import kotlin.text.StringsKt;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.hihonor.obs.cos.data.model.AiFileType;
import com.hihonor.search.R;
import com.hihonor.search.utils.LogUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static helpers, so callers use it without creating an instance.
 */
public abstract class FileUtils3 {

    /**
     * The onError callback of a file open: onOpenFailed (which ResultDispatchCallback kind 22 also
     * calls).
     */
    static Function1<Object, Unit> openFailedCallback(Intent intent, Context context) {
        // The callback receives the failure as Object and casts it to Throwable, then returns
        // Unit.INSTANCE because Function1<Object, Unit> requires a value.
        return p1 -> {
            onOpenFailed(intent, context, (Throwable) p1);
            return Unit.INSTANCE;
        };
    }

    /**
     * Retries only when two things hold: no activity accepted the intent
     * (ActivityNotFoundException) and the intent's type is the 7z MIME type. In that case it pins
     * the intent to a resolver component and starts it again; every other failure is only logged.
     */
    public static void onOpenFailed(Intent intent, Context context, Throwable e) {
        LogUtils.INSTANCE.i("FileUtils", "exception : " + e.getMessage() + " fileType : application/x-7z-compressed");
        if (e instanceof ActivityNotFoundException && Intrinsics.areEqual(intent.getType(), "application/x-7z-compressed")) {
            // An explicit component skips normal intent resolution, so the retry goes straight to
            // the resolver activity.
            intent.setComponent(new ComponentName("com.hihonor.android.internal.app", "com.hihonor.android.internal.app.HwResolverActivity"));
            ActivityLauncher.startActivity(intent, context, null);
        }
    }

    /**
     * Class name of the gallery detail screen. buildOpenIntent sets it as the explicit target for
     * image intents.
     */
    public static final String galleryDetailActivityName;

    static {
        // Initialised once when the class loads, so
        // buildOpenIntent can target the gallery detail screen without further lookups.
        galleryDetailActivityName = DeviceHelperDelegate.instance.delegate.galleryDetailActivityName();
    }

    /**
     * Uses binary units: 1 GB is 1024^3 bytes and is shown with one decimal; MB and KB show one
     * decimal up to 100 and none above it; anything up to 1024 inclusive is shown in bytes. For
     * example, 1536 gives "1.5 KB", 1024 gives "1024 B" because the KB test is strictly greater,
     * and 157286400 gives "150 MB". String.format uses the default locale, so the decimal
     * separator can be a comma.
     */
    public static final String formatFileSize(long j) {
        long j2 = 1024;
        long j3 = j2 * 1024;
        long j4 = j3 * j2;
        if (j >= j4) {
            String format = String.format("%.1f GB", Arrays.copyOf(new Object[]{Float.valueOf(j / ((float) j4))}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            return format;
        }
        if (j >= j3) {
            float f = ((float) j) / ((float) j3);
            // The cutoff is strictly greater than 100, so exactly 100 MiB prints "100.0 MB" and
            // 150 MiB prints "150 MB".
            String format2 = f > 100.0f ? String.format("%.0f MB", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1)) : String.format("%.1f MB", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
            return format2;
        }
        if (j > 1024) {
            float f2 = ((float) j) / 1024.0f;
            String format3 = f2 > 100.0f ? String.format("%.0f KB", Arrays.copyOf(new Object[]{Float.valueOf(f2)}, 1)) : String.format("%.1f KB", Arrays.copyOf(new Object[]{Float.valueOf(f2)}, 1));
            Intrinsics.checkNotNullExpressionValue(format3, "format(...)");
            return format3;
        }
        // Values of 1024 or below, including zero and negative numbers, are printed as raw byte
        // counts.
        String format4 = String.format("%d B", Arrays.copyOf(new Object[]{Long.valueOf(j)}, 1));
        Intrinsics.checkNotNullExpressionValue(format4, "format(...)");
        return format4;
    }

    /**
     * Only an existing regular file is deleted; directories and missing paths go to the error log
     * below. The catch covers runtime exceptions thrown by delete itself.
     */
    public static final void deleteFile(File file) {
        if (file.exists() && file.isFile()) {
            try {
                file.delete();
                return;
            } catch (Exception unused) {
                LogUtils.INSTANCE.e("FileUtils", "delete failed");
                return;
            }
        }
        LogUtils.INSTANCE.e("FileUtils", "delete failed：" + file + "not exists！");
    }

    /**
     * str2 must be non-null, because it is concatenated into the log line first. A null path
     * returns a bare Intent with no action, data or flags.
     */
    public static final Intent buildOpenIntent(Context context, String str, String str2) {
        Uri fileUri;
        LogUtils.INSTANCE.i("FileUtils", "generateCommonIntent, dataType : ".concat(str2));
        Intent intent = new Intent();
        if (str != null) {
            File file = new File(str);
            if (Intrinsics.areEqual(str2, "image/*")) {
                String fileName;
                try {
                    // Takes the text after the last '/'. A path with no slash yields -1 + 1 = 0,
                    // so the whole string becomes the name; "/sdcard/a.png" gives "a.png".
                    fileName = str.substring(StringsKt.lastIndexOf(str, "/", StringsKt.getLastIndex(str), false) + 1);
                    Intrinsics.checkNotNullExpressionValue(fileName, "substring(...)");
                } catch (IndexOutOfBoundsException e) {
                    LogUtils.INSTANCE.e("FileUtils", "getFileName : " + e);
                    fileName = "";
                }
                ContentResolver contentResolver = AppContextHolder2.getAppContext().getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                LogUtils.INSTANCE.i("FileUtils", "getImageIdFromPath");
                // Look up the MediaStore URI of the image by its display name and full path
                fileUri = null;
                Cursor cursor = null;
                try {
                    // Several images can share a display name in different folders, so the loop
                    // compares each row's _data with the full path and keeps the id of the first
                    // exact match.
                    cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data"},
                            "_display_name=?", new String[]{fileName}, null);
                    if (cursor != null && cursor.getCount() != 0) {
                        LogUtils.INSTANCE.i("FileUtils", "getImageThumbnailFromPath, cursor.count : " + cursor.getCount());
                        while (cursor.moveToNext()) {
                            String data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                            Intrinsics.checkNotNullExpressionValue(data, "getString(...)");
                            int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                            if (Intrinsics.areEqual(data, str)) {
                                fileUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.INSTANCE.e("FileUtils", "getImageThumbnailFromPath : " + e);
                } finally {
                    // Mask 3 makes closeSafely use its default tag and message; a null cursor is
                    // ignored.
                    closeSafely(cursor, null, null, 3);
                }
                // Falls back to a FileProvider URI when no row matched or the query threw.
                if (fileUri == null) {
                    fileUri = getFileUri(context, file);
                }
            } else {
                // FileProvider.getUriForFile throws IllegalArgumentException for files outside the
                // provider's configured paths. Nothing here catches it, so it reaches the caller.
                fileUri = getFileUri(context, file);
            }
            // The receiving activity gets read permission on the URI, which it needs
            // for the FileProvider or MediaStore content.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (Intrinsics.areEqual(str2, "image/*")) {
                // Image intents go to an explicit gallery activity instead of being resolved by
                // type.
                intent.setClassName("com.hihonor.photos", galleryDetailActivityName);
                DeviceHelperDelegate deviceHelperDelegate = DeviceHelperDelegate.instance;
                // On newer platform levels task flags are added alongside the read-permission
                // flag set just above; the delegate then adds its own extra flag.
                if (deviceHelperDelegate.delegate.getMAGIC_SDK_INT() >= 40) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    deviceHelperDelegate.delegate.addIntentFlags(intent, 16);
                }
            }
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            // setDataAndType sets both fields together; setting them separately would have each
            // call clear the other.
            intent.setDataAndType(fileUri, str2);
        }
        return intent;
    }

    /**
     * Used by openFile for audio and video. str must be non-null, because new File(null) throws.
     * The two integer extras are set to 0 for the receiving player.
     */
    public static final Intent buildVideoIntent(Context context, String str, String str2) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        intent.setDataAndType(getFileUri(context, new File(str)), str2);
        return intent;
    }

    /**
     * Walks up from the app's external files directory to the first ancestor that ends in
     * "/Android" and returns its parent, which is the storage root. Any failure, including a null
     * directory, returns an empty string.
     */
    public static final String getRootFileDir() {
        try {
            File externalFilesDir = AppContextHolder2.getAppContext().getExternalFilesDir(null);
            String absolutePath;
            do {
                // A null external files dir throws NullPointerException here, which the catch
                // turns into "". Example: from /storage/emulated/0/Android/data/pkg/files the loop
                // climbs to /storage/emulated/0/Android and returns /storage/emulated/0. If no
                // ancestor ends in "/Android", the climb reaches "/", whose parent is null, so the
                // result is also "".
                Objects.requireNonNull(externalFilesDir);
                externalFilesDir = externalFilesDir.getParentFile();
                Objects.requireNonNull(externalFilesDir);
                absolutePath = externalFilesDir.getAbsolutePath();
            } while (absolutePath != null && !StringsKt.endsWith(absolutePath, "/Android", false));
            return externalFilesDir.getParentFile().getAbsolutePath();
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("FileUtils", StringFormat.concat("getRootFileDir : ", th));
            return "";
        }
    }

    /**
     * The authority is the package name plus ".fileprovider" and must match the FileProvider
     * declared for the app, or getUriForFile throws.
     */
    public static final Uri getFileUri(Context context, File file) {
        StringBuilder sb = new StringBuilder();
        sb.append(context.getPackageName());
        sb.append(".fileprovider");
        return FileProvider.getUriForFile(context, sb.toString(), file);
    }

    /**
     * Returns true only when the query returns a cursor with at least one row. A null cursor, an
     * empty result, or any exception (for example a SecurityException from the provider) gives
     * false, and the cursor is always closed.
     */
    public static final boolean isUriExists(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        ContentResolver contentResolver = context.getContentResolver();
        boolean z = false;
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(Uri.parse(url), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                z = true;
            }
        } catch (Exception e2) {
            LogUtils.INSTANCE.e("FileUtils", String.valueOf(e2.getMessage()));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return z;
    }

    /**
     * The kind of file [path] names, by its extension (case ignored), with the extension groups
     * openFile opens: images, videos, PDF, Word, Excel (csv and et too), PowerPoint and text; any
     * other extension, or none, is UNKNOWN.
     */
    public static final AiFileType getFileType(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // No dot gives "", which maps to UNKNOWN. "report.TAR.GZ" gives "gz". Locale.ROOT keeps
        // the lower-casing independent of the device language.
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "bmp":
            case "gif":
            case "jpg":
            case "jpeg":
            case "png":
                return AiFileType.IMAGE;
            case "3gp":
            case "mp4":
                return AiFileType.VIDEO;
            case "pdf":
            case "pdfx":
                return AiFileType.PDF;
            case "doc":
            case "docx":
                return AiFileType.WORD;
            case "csv":
            case "et":
            case "xls":
            case "xlsx":
                return AiFileType.EXCEL;
            case "ppt":
            case "pptx":
                return AiFileType.PPT;
            case "txt":
                return AiFileType.TXT;
            default:
                return AiFileType.UNKNOWN;
        }
    }

    public static final void openFile(Context context, String str) {
        Intent buildVideoIntent;
        File file = str != null ? new File(str) : null;
        if (file != null) {
            // Paths in the app-specific data tree under primary storage are only logged. The
            // existence check below is skipped for them, so opening them still proceeds.
            if (str != null && StringsKt.startsWith(str, "/storage/emulated/0/Android/data", false)) {
                LogUtils.INSTANCE.e("FileUtils", StringUtils3.concat("file is app private, file name : ", file.getName()));
            }
            // Any other path that no longer exists shows a toast and stops without launching
            // anything.
            if (str != null && !StringsKt.startsWith(str, "/storage/emulated/0/Android/data", false) && !file.exists()) {
                LogUtils.INSTANCE.e("FileUtils", "open fail , file is deleted");
                String string = context.getString(R.string.file_deleted);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ToastUtils2.show(0, string);
                return;
            }
        }
        String lowerCase = (file == null || file.getName() == null) ? null : file.getName().substring(StringsKt.lastIndexOf(file.getName(), ".", StringsKt.getLastIndex(file.getName()), false) + 1, file.getName().length()).toLowerCase(Locale.getDefault());
        LogUtils.INSTANCE.i("FileUtils", StringUtils3.concat("openFile, end : ", lowerCase));
        if (lowerCase != null) {
            switch (lowerCase) {
                case "7z":
                    buildVideoIntent = buildOpenIntent(context, str, "application/x-7z-compressed");
                    break;
                case "m4a":
                case "mid":
                case "mp3":
                case "ogg":
                case "wav":
                case "xmf":
                    buildVideoIntent = buildVideoIntent(context, str, "audio/*");
                    break;
                case "3gp":
                case "mp4":
                    buildVideoIntent = buildVideoIntent(context, str, "video/*");
                    break;
                case "apk":
                    buildVideoIntent = buildOpenIntent(context, str, "application/vnd.android.package-archive");
                    break;
                case "bmp":
                case "gif":
                case "jpg":
                case "jpeg":
                case "png":
                    buildVideoIntent = buildOpenIntent(context, str, "image/*");
                    break;
                case "chm":
                    buildVideoIntent = buildOpenIntent(context, str, "application/x-chm");
                    break;
                case "csv":
                case "et":
                case "xls":
                case "xlsx":
                    buildVideoIntent = buildOpenIntent(context, str, "application/vnd.ms-excel");
                    break;
                case "doc":
                case "docx":
                    buildVideoIntent = buildOpenIntent(context, str, "application/msword");
                    break;
                case "html":
                    // Builds a content URI whose authority is the HTML provider and whose path is
                    // the raw file path. This intent gets no FileProvider URI and no read-grant
                    // flag.
                    Uri.Builder encodedPath = Uri.parse(str).buildUpon().encodedAuthority("com.android.htmlfileprovider").scheme("content").encodedPath(str);
                    buildVideoIntent = new Intent("android.intent.action.VIEW");
                    buildVideoIntent.setDataAndType(encodedPath.build(), "text/html");
                    break;
                case "pdf":
                case "pdfx":
                    buildVideoIntent = buildOpenIntent(context, str, "application/pdf");
                    break;
                case "ppt":
                case "pptx":
                    buildVideoIntent = buildOpenIntent(context, str, "application/vnd.ms-powerpoint");
                    break;
                case "rar":
                    buildVideoIntent = buildOpenIntent(context, str, "application/x-rar-compressed");
                    break;
                case "txt":
                    buildVideoIntent = buildOpenIntent(context, str, "text/plain");
                    break;
                case "zip":
                    buildVideoIntent = buildOpenIntent(context, str, "application/zip");
                    break;
                default:
                    buildVideoIntent = buildOpenIntent(context, str, "*/*");
                    break;
            }
            try {
                // The failure callback wraps this same intent, so onOpenFailed can retarget it if
                // the launch reports an error. The catch only logs what the launch call throws
                // directly.
                ActivityLauncher.launch(ActivityLauncher.instance, buildVideoIntent, context, 0, 0, 0, false, false, null, null, openFailedCallback(buildVideoIntent, context), 508);
                return;
            } catch (Throwable th) {
                LogUtils.INSTANCE.e("FileUtils", th);
                return;
            }
        }
        // Reached only when str was null, so buildOpenIntent returns a bare Intent with no action
        // or data.
        buildVideoIntent = buildOpenIntent(context, str, "*/*");
        try {
            ActivityLauncher.launch(ActivityLauncher.instance, buildVideoIntent, context, 0, 0, 0, false, false, null, null, openFailedCallback(buildVideoIntent, context), 508);
        } catch (Throwable th2) {
            LogUtils.INSTANCE.e("FileUtils", th2);
        }
    }

    /**
     * Returns only the first line of the file decoded as UTF-8. It returns null for a null path,
     * an empty file, a line of 104857600 (100 × 1024 × 1024) characters or more, or any I/O
     * failure; errors are logged, never thrown.
     */
    public static final String readFileContent(String str) {
        if (str == null) {
            return null;
        }
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        String str3 = null;
        try {
            fileInputStream = new FileInputStream(str);
            inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8.name());
            bufferedReader = new BufferedReader(inputStreamReader);
            String readLine = bufferedReader.readLine();
            if (readLine != null && readLine.length() < 104857600) {
                str3 = readLine;
            }
        } catch (FileNotFoundException e) {
            LogUtils.INSTANCE.e("FileUtils", "readFileContent FileNotFoundException", e);
        } catch (UnsupportedEncodingException e) {
            LogUtils.INSTANCE.e("FileUtils", "readFileContent UnsupportedEncodingException", e);
        } catch (IOException e) {
            LogUtils.INSTANCE.e("FileUtils", "readFileContent IOException", e);
        } finally {
            // Each layer is closed separately through closeSafely, so a failure closing one does
            // not stop the others from being closed.
            closeSafely(fileInputStream, null, null, 3);
            closeSafely(inputStreamReader, null, null, 3);
            closeSafely(bufferedReader, null, null, 3);
        }
        return str3;
    }

    /**
     * Reads the whole asset with the platform default charset. It returns "" when the asset can't
     * be opened or read; the finally block still runs after the successful return inside the try.
     */
    public static final String readAssetContent(String str) {
        AssetManager assets = AppContextHolder2.getAppContext().getAssets();
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        try {
            inputStream = assets.open(str);
            inputStreamReader = new InputStreamReader(inputStream);
            return TextStreamsKt.readText(inputStreamReader);
        } catch (IOException e) {
            LogUtils.INSTANCE.e("FileUtils", e);
        } finally {
            closeSafely(inputStream, null, null, 3);
            closeSafely(inputStreamReader, null, null, 3);
        }
        return "";
    }

    /**
     * Bit 1 of i replaces tag with "FileUtils" and bit 2 replaces msg with "safeClose", so 3 uses
     * both defaults. With a bit clear, the caller's value must be non-null or
     * checkNotNullParameter throws, even when closeable is null.
     */
    public static void closeSafely(Closeable closeable, String tag, String msg, int i) {
        if ((i & 1) != 0) {
            tag = "FileUtils";
        }
        if ((i & 2) != 0) {
            msg = "safeClose";
        }
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                LogUtils.INSTANCE.e(tag, msg, e);
            }
        }
    }

    /**
     * Creates the file or truncates an existing one, writes the whole string as UTF-8, and logs
     * any failure instead of throwing it.
     */
    public static final void writeFileContent(String str, String str2) {
        FileOutputStream fileOutputStream = null;
        OutputStreamWriter outputStreamWriter = null;
        try {
            fileOutputStream = new FileOutputStream(str);
            outputStreamWriter = new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8.name());
            outputStreamWriter.write(str2);
            // The flush pushes the writer's buffered bytes into the file stream before the finally
            // block closes that stream first; without it, the buffered text would not be written
            // to the file.
            outputStreamWriter.flush();
        } catch (FileNotFoundException e) {
            LogUtils.INSTANCE.e("FileUtils", "writeFileContent FileNotFoundException", e);
        } catch (UnsupportedEncodingException e) {
            LogUtils.INSTANCE.e("FileUtils", "writeFileContent UnsupportedEncodingException", e);
        } catch (IOException e) {
            LogUtils.INSTANCE.e("FileUtils", "writeFileContent IOException", e);
        } finally {
            closeSafely(fileOutputStream, null, null, 3);
            closeSafely(outputStreamWriter, null, null, 3);
        }
    }
}
