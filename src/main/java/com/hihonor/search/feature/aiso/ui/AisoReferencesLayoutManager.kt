/*
 * Passes context, rtl and reverseLayout straight to LinearLayoutManager but reports that it can
 * never scroll vertically.
 */
package com.hihonor.search.feature.aiso.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class AisoReferencesLayoutManager(context: Context?, rtl: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, rtl, reverseLayout) {
    override fun canScrollVertically() = false
}
