/*
 * Base RecyclerView adapter for one floor: subclasses inflate their views in onCreateViewHolder
 * and fill them in onBindItem, while this class holds the item list and maps positions to items.
 * On bind, the data binding already attached to the holder's item view is fetched and handed over
 * with the item at position minus offset. The list is refilled in place by setResource, which
 * redraws everything, or swapped by reference through setList. Subclasses may override the fixed
 * flag, touch helper, item animator and inner-empty hooks, which default to false or null.
 */
package com.hihonor.search.common.contract.floor

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import unnamed.ListUtils
import androidx.recyclerview.widget.ItemTouchHelper

@Suppress("EmptyMethod")
abstract class FloorAdapter<M, B : ViewDataBinding?>(
    var mContext: Context? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing items. setResource refills this same instance, while setList replaces it with the
     * caller's list.
     */
    private var list: MutableList<M> = ArrayList(0)
    /**
     * Number of adapter positions that come before the first item; getItem subtracts it, so with
     * offset 2 position 2 binds list[0].
     */
    var offset = 0

    var cacheItemCount = 0

    var mOnItemClickListener: OnItemClickListener<M>? = null
    var mOnItemLongClickListener: OnItemLongClickListener<M>? = null
    var mOnItemFocusChangeListener: OnItemFocusChangeListener? = null

    /**
     * 重写这个方法，加载你自己布局文件
     *
     * @param parent   parent ViewGroup
     * @param viewType view type
     * @return A new ViewHolder that holds the View
     */
    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The binding must already be attached to the item view by onCreateViewHolder. Positions
        // before offset pass a null item to onBindItem.
        onBindItem(DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as B, getItem(position), holder)
        Log.d("onBindViewHolder", "holder $holder , position $position")
    }

    /**
     * 依绑定viewType 获取 ItemView 的 layoutResId
     *
     * @param viewType view type
     * @return layout Id
     */
    fun getLayoutResId(viewType: Int): Int {
        // The view type is returned unchanged, so any view type value is read as a layout id.
        return viewType
    }

    /**
     * Bind ViewDataBinding
     */
    abstract fun onBindItem(binding: B, item: M?, holder: RecyclerView.ViewHolder)


    override fun getItemCount(): Int {
        // Counts only list items and does not add offset.
        return list.size
    }

    /**
     * 获取某一位置的Bean
     *
     * @param position 位置，减去offset后作为列表下标；越界时抛出异常
     * @return M Bean，位置在offset之前或列表为空时返回null
     */
    private fun getItem(position: Int): M? {
        var index = position
        index -= offset

        // Positions before offset yield null; with offset zero, position 0 binds the first item.
        if (index >= 0 && !list.isEmpty()) {
            if (index in list.indices) {
                return list[index]
            } else {
                // A position past offset+size-1 throws rather than binding null; e.g. offset 1,
                // size 3 accepts positions 1 to 3.
                throw IllegalStateException("index out of stack: required position:$index, current list size:${list.size}")
            }
        }
        return null
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun setResource(newList: List<M>?) {
        // Items are copied into the existing list, so later changes to newList are not seen here;
        // null just empties the list.
        if (null != newList) {
            list.clear()
            list.addAll(newList)
        } else {
            list.clear()
        }
        // Full redraw, since no per-item difference is worked out.
        notifyDataSetChanged()
    }

    open fun getResource(): List<M> {
        return ListUtils.copy(list)
    }

    fun setList(mutableList: MutableList<M>) {
        // Keeps the caller's list by reference and sends no notification, so the caller must
        // refresh the adapter after changing it.
        list = mutableList
    }

    fun getList(): List<M> {
        // Returns the backing list itself rather than going through ListUtils.copy as getResource
        // does.
        return list
    }

    open val isFixed: Boolean
        get() = false

    /**
     * 获取该Floor所携带的TouchHelper
     *
     * @return null
     */
    open val touchHelper: ItemTouchHelper?
        get() = null

    open fun isInnerDataEmpty(): Boolean {
        return false
    }

    fun isEmpty(): Boolean {
        return list.isEmpty()
    }

    class FloorViewHolder protected constructor() : RecyclerView.ViewHolder(null as View)

    open fun getItemAnimator(): RecyclerView.ItemAnimator? {
        return null
    }

    override fun toString(): String {
        // itemCount here is getItemCount, the list size without offset.
        return javaClass.simpleName + "(offset=" + offset + ", itemCount:" + itemCount + ")"
    }

    fun interface OnItemClickListener<M> {
        fun onItemClick(item: M, position: Int)
    }

    fun interface OnItemLongClickListener<M> {
        fun onItemLongClick(item: M, position: Int)
    }

    fun interface OnItemFocusChangeListener {
        fun onItemFocusChangeListener(v: View?, hasFocus: Boolean, position: Int)
    }

    abstract fun setCardDateEmpty()

    abstract fun onSearchFloor(suggest: String, adapter: FloorAdapter<Any, ViewDataBinding?>, from: String = "")
}
