/*
 * Preloads a layout through XmlAsyncInflater when constructed and drops its cache entry when the
 * owning lifecycle is destroyed, while inflateView takes a view of that layout for RecyclerView
 * items.
 */
package com.hihonor.search.base.xmlpreload

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import unnamed.Logger
import unnamed.Utils
import unnamed.XmlAsyncInflater

class AsyncInflaterLoader(
    private val context: Context,
    private val resId: Int,
    private val count: Int = 1,
    private val tag: String = ""
) : LifecycleObserver {

    /**
     * Only a context with a lifecycle owner gets clear called, so otherwise the cache entry stays.
     */
    init {
        XmlAsyncInflater.preload(context, resId, count, tag)
        Utils.findLifecycleOwner(context)?.lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clear() {
        // The log shows true when nothing was cached for resId.
        XmlAsyncInflater.cache.remove(resId).also {
            Logger.d("XmlAsyncInflater", "Async $tag remove ${it == null}")
        }
    }

    companion object {
        fun inflateView(
            ll: AsyncInflaterLoader,
            param : RecyclerView.LayoutParams,
            context: Context = ll.context
        ): View {
            val view = XmlAsyncInflater.inflate(context, ll.resId, ll.tag)
            view.layoutParams = param
            return view
        }
    }
}
