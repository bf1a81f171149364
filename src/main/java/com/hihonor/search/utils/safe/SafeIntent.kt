package com.hihonor.search.utils.safe

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.hihonor.search.utils.LogUtils

/**
 * An Intent copy whose extra getters never throw: a null source gives an empty intent, and an extra
 * that cannot be read (a bad parcel from another app) gives the default value.
 */
class SafeIntent(intent: Intent?) : Intent(intent ?: Intent()) {

    private inline fun <T> safe(name: String, default: T, read: () -> T): T =
        try {
            read()
        } catch (e: Throwable) {
            LogUtils.e(TAG, "$name error:$e")
            default
        }

    override fun getStringExtra(name: String?): String? = safe("getStringExtra", null) { super.getStringExtra(name) }

    override fun getBooleanExtra(name: String?, defaultValue: Boolean): Boolean =
        safe("getBooleanExtra", defaultValue) { super.getBooleanExtra(name, defaultValue) }

    override fun getIntExtra(name: String?, defaultValue: Int): Int =
        safe("getIntExtra", defaultValue) { super.getIntExtra(name, defaultValue) }

    override fun getLongExtra(name: String?, defaultValue: Long): Long =
        safe("getLongExtra", defaultValue) { super.getLongExtra(name, defaultValue) }

    override fun <T : Parcelable?> getParcelableExtra(name: String?): T? =
        safe("getParcelableExtra", null) { super.getParcelableExtra<T>(name) }

    override fun <T : Any?> getParcelableExtra(name: String?, clazz: Class<T>): T? =
        safe("getParcelableExtra", null) { super.getParcelableExtra(name, clazz) }

    override fun getExtras(): Bundle? = safe("getExtras", null) { super.getExtras() }

    /** The intent itself, for callers that hand it on. */
    fun getIntent(): Intent = this

    companion object {
        private const val TAG = "SafeIntent"
    }
}
