package com.hihonor.feed.ui.newsdetailpage.business

import android.app.Activity
import com.hihonor.servicecore.utils.Logger
import java.lang.ref.WeakReference

/**
 * Keeps the open news detail pages in the order they were opened. When more than
 * [ACTIVITY_COUNT_LIMIT] are open, the second oldest is finished, so the first page and the newest
 * ones stay (as DetailActivity does for its pages).
 */
object ActivityManagerBusiness {

    private const val TAG = "ActivityManagerBusiness"

    private const val ACTIVITY_COUNT_LIMIT = 3

    private val pages = ArrayList<WeakReference<Activity>>()

    fun onCreate(reference: WeakReference<Activity>) {
        pages.removeAll { it.get() == null || it === reference }
        pages.add(reference)
        if (pages.size > ACTIVITY_COUNT_LIMIT) {
            val older = pages.removeAt(1).get()
            Logger.i(TAG, "too many detail pages, finish $older")
            older?.finish()
        }
    }

    fun onFinish(reference: WeakReference<Activity>) {
        pages.removeAll { it.get() == null || it === reference }
    }
}
