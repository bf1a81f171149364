/*
 * Answers every query with a fixed one-column cursor, after logging the URI's query string, and
 * ignores all writes: insert yields null, delete and update report zero rows, and getType gives no
 * MIME type.
 */
package com.hihonor.search.aidlservice

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

import com.hihonor.search.utils.LogUtils

class GlobalSearchGestureProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor {
        LogUtils.i("GlobalSearchGestureProvider", "Query is ${uri.query}")
        val res = MatrixCursor(arrayOf("CODE"))
        // The row is built fresh on each call, so callers always read CODE as 0 whatever the
        // projection, selection or sort order.
        res.addRow(arrayOf(0))
        return res
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

}
