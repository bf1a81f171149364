/*
 * Serves files to other apps through a content provider, mapping each incoming uri to a File with
 * one static UpdateFileResolver that all instances share. attachInfo rejects an exported provider
 * or one that does not grant uri permissions, and hands the resolver the application context.
 * openFile, query, getType and delete each resolve the uri through getFileForUri and then open,
 * describe, type or delete that file. Inserts and updates always throw.
 */
package com.hihonor.cloudservice.honorid.update.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Objects;

import unnamed.StringFormat;
import unnamed.UpdateFileResolver;
import kotlin.jvm.internal.Intrinsics;

public class UpdateProvider extends ContentProvider {
    /**
     * Columns that query reports when the caller passes a null projection.
     */
    public static final String[] DEFAULT_PROJECTION = {"_display_name", "_size"};
    /**
     * Static, so the appContext written in attachInfo is held by this single resolver for every
     * provider instance.
     */
    public static UpdateFileResolver fileResolver = new UpdateFileResolver();

    @Override
    public final void attachInfo(Context context, ProviderInfo providerInfo) {
        super.attachInfo(context, providerInfo);
        // The exported check runs first, so an exported provider throws even when it also grants
        // uri permissions.
        if (providerInfo.exported) {
            throw new SecurityException("Provider must not be exported");
        } else if (providerInfo.grantUriPermissions) {
            UpdateFileResolver resolver = fileResolver;
            Objects.requireNonNull(resolver);
            // Throws a NullPointerException with this message when context is null, before the
            // resolver is changed.
            Intrinsics.checkNotNull(context, "context nust not be null.");
            resolver.appContext = context.getApplicationContext();
        } else {
            throw new SecurityException("Provider must grant uri permissions");
        }
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileResolver.getFileForUri(uri);
        int modeFlags;
        // "r" is read only. "w" and
        // "wt" are write, create and truncate. "wa" is write, create and append. "rw" is
        // read-write and create. "rwt" also truncates. Any other mode, including null, throws.
        if ("r".equals(mode)) {
            modeFlags = ParcelFileDescriptor.MODE_READ_ONLY;
        } else if (!"w".equals(mode) && !"wt".equals(mode)) {
            if ("wa".equals(mode)) {
                modeFlags = ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_APPEND;
            } else if ("rw".equals(mode)) {
                modeFlags = ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE;
            } else if ("rwt".equals(mode)) {
                modeFlags = ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE;
            } else {
                throw new IllegalArgumentException(StringFormat.concat("Invalid mode: ", mode));
            }
        } else {
            modeFlags = ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE;
        }
        return ParcelFileDescriptor.open(file, modeFlags);
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int next;
        File file = fileResolver.getFileForUri(uri);
        if (projection == null) {
            projection = DEFAULT_PROJECTION;
        }
        int count = 0;
        // Both arrays are sized for the whole projection, and count tracks how many slots are
        // filled; unknown columns are skipped. For example, {"_size", "title", "_display_name"}
        // gives count 2 with columns {"_size", "_display_name"}, and a repeated known column is
        // added once for each time it appears.
        String[] columns = new String[projection.length];
        Object[] values = new Object[projection.length];
        int length = projection.length;
        int index = 0;
        while (index < length) {
            String column = projection[index];
            if ("_display_name".equals(column)) {
                columns[count] = "_display_name";
                next = count + 1;
                values[count] = file.getName();
                count = next;
            } else {
                if ("_size".equals(column)) {
                    columns[count] = "_size";
                    next = count + 1;
                    // File.length() gives 0 for a file that does not exist, so the row is still
                    // built.
                    values[count] = Long.valueOf(file.length());
                    count = next;
                }
            }
            index++;
        }
        // Trims both arrays to the filled slots so the column names and values stay aligned.
        String[] resultColumns = new String[count];
        System.arraycopy(columns, 0, resultColumns, 0, count);
        Object[] resultValues = new Object[count];
        System.arraycopy(values, 0, resultValues, 0, count);
        // Always exactly one row; a projection with no known columns yields a cursor with no
        // columns. selection, selectionArgs and sortOrder are ignored.
        MatrixCursor matrixCursor = new MatrixCursor(resultColumns, 1);
        matrixCursor.addRow(resultValues);
        return matrixCursor;
    }

    @Override
    public final boolean onCreate() {
        // No setup here; the resolver is configured in attachInfo.
        return true;
    }

    @Override
    public final String getType(Uri uri) {
        String name = fileResolver.getFileForUri(uri).getName();
        // 46 is the '.' character, so the extension is taken after the last dot. For example,
        // "app.v2.apk" gives "apk".
        int lastIndexOf = name.lastIndexOf(46);
        if (lastIndexOf >= 0) {
            String extension = name.substring(lastIndexOf + 1);
            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (!TextUtils.isEmpty(mimeTypeFromExtension)) {
                return mimeTypeFromExtension;
            }
        }
        // Used when the name has no dot or the extension maps to no MIME type.
        return "application/octet-stream";
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns 1 only when File.delete succeeds, otherwise 0; selection and selectionArgs are
        // ignored.
        return fileResolver.getFileForUri(uri).delete() ? 1 : 0;
    }
}
