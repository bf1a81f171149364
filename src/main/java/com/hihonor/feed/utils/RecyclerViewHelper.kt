/*
 * Uses reflection on RecyclerView internals to list the view holders in a Recycler's cached-views
 * list that match one item view type. The private fields mRecycler and then mCachedViews are made
 * accessible and read in turn; if either field is missing or inaccessible, the method logs this
 * and returns an empty list instead of throwing.
 */
package com.hihonor.feed.utils

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.servicecore.utils.Logger

object RecyclerViewHelper {
    const val TAG = "RecyclerViewHelper"

    /**
     * 获取指定cache复用池中的ViewHolder列表
     *
     * @param recyclerView  需要获取ViewHolder的RecyclerView
     * @param viewType      ViewHolder对应的itemViewType
     * @return              指定的复用池中的ViewHolder列表
     */
    fun getCacheViewHolders(
        recyclerView: RecyclerView?,
        viewType: Int,
    ): List<RecyclerView.ViewHolder> {

        return try {
            // 通过反射拿到对应的Recycler对象
            val fieldRecycler = RecyclerView::class.java.getDeclaredField("mRecycler").apply {
                isAccessible = true
            }
            // A null recyclerView yields an empty list.
            val recycler = fieldRecycler.get(recyclerView ?: return ArrayList())

            // 通过反射拿到对应的缓存ViewHolder列表
            val fieldExtensionsPool =
                RecyclerView.Recycler::class.java.getDeclaredField("mCachedViews").apply {
                    isAccessible = true
                }
            // The cast is unchecked; matching holders keep the cache's own order and go into a new
            // list, so the cache itself is not altered.
            val extensionsPool: ArrayList<RecyclerView.ViewHolder> =
                fieldExtensionsPool.get(recycler) as ArrayList<RecyclerView.ViewHolder>
            // 指定对应的itemViewType

            val list: MutableList<RecyclerView.ViewHolder> = ArrayList()
            for (viewHolder in extensionsPool) {
                if (viewHolder.itemViewType == viewType) {
                    list.add(viewHolder)
                }
            }
            list
        } catch (e: IllegalAccessException) {
            Logger.d(TAG, "getCacheViewHolders: IllegalAccessException")
            ArrayList()
        } catch (e: NoSuchFieldException) {
            Logger.d(TAG, "getCacheViewHolders: NoSuchFieldException")
            ArrayList()
        }
    }
}
