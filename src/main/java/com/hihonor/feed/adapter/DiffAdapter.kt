package com.hihonor.feed.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.servicecore.utils.LogUtils

/**
 * Custom Dif Adapter
 *
 * @param <T> type
 * @param <VH> type
 */
abstract class DiffAdapter<T, VH : RecyclerView.ViewHolder>
/**
 * 构造函数
 *
 * @param diffCallback 回调参数
 */ constructor(
    diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<VH>(), ListUpdateCallback {
    /**
     * Kept in a field so the same instance is registered in init and could later be removed.
     */
    private val mListener: AsyncListDiffer.ListListener<T> = AsyncListDiffer.ListListener { previousList, currentList ->
        onCurrentListChanged(previousList, currentList)
    }
    private val mDiffer: AsyncListDiffer<T>

    /** The list last submitted; currentList becomes it once its diff is applied. */
    var submittedList: List<T> = emptyList()
        private set

    /**
     * 提交数据
     *
     * @param list 提交的数据列表
     * @param commitCallback 数据提交回调
     */
    fun submitList(list: List<T>, commitCallback: Runnable?) {
        // Diffing runs off the main thread; commitCallback runs only after the new list becomes
        // current. Passing the same list instance again is ignored by AsyncListDiffer.
        submittedList = list
        mDiffer.submitList(list, commitCallback)
    }

    /**
     * 提交数据
     *
     * @param list 提交的数据列表
     */
    fun submitList(list: List<T>) {
        submittedList = list
        mDiffer.submitList(list, null)
    }

    /**
     * 当前数据更改函数
     *
     * @param previousList 提交前的数据列表
     * @param currentList 提交后的数据列表
     */
    private fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {
        LogUtils.d("onCurrentListChanged previousList.size:${previousList.size} currentList.size:${currentList.size}")
    }

    /**
     * 获取数据
     *
     * @return 已经提交的数据列表
     */
    @get:JvmName("currentListValue")
    val currentList: List<T>
        get() = getCurrentList()

    fun getCurrentList(): List<T> {
        // This is the committed list; while a diff is still running it still holds the earlier
        // submission.
        return mDiffer.currentList
    }

    /**
     * 获取某一个数据
     *
     * @param position 位置
     * @return T
     */
    fun getItem(position: Int): T {
        // Throws IndexOutOfBoundsException for a position outside the committed list.
        return mDiffer.currentList[position]
    }

    /**
     * 获取数据总数
     *
     * @return 数据总数
     */
    override fun getItemCount(): Int {
        return mDiffer.currentList.size
    }

    /**
     * notify数据插入
     *
     * @param position 位置
     * @param count 数量
     */
    abstract override fun onInserted(position: Int, count: Int)

    /**
     * notify数据移除
     *
     * @param position 位置
     * @param count 数量
     */
    abstract override fun onRemoved(position: Int, count: Int)

    /**
     * notify数据调整
     *
     * @param fromPosition 起始位置
     * @param toPosition 结束位置
     */
    abstract override fun onMoved(fromPosition: Int, toPosition: Int)

    /**
     * Abstract on changed
     *
     * @param position position
     * @param count count
     * @param payload payload
     */
    abstract override fun onChanged(position: Int, count: Int, payload: Any?)

    /**
     * 构造函数
     *
     * @param diffCallback 回调参数
     */
    init {
        // The adapter passes itself as the ListUpdateCallback, so diff results go to the abstract
        // onInserted/onRemoved/onMoved/onChanged methods. Subclasses must forward these to the
        // notify methods, or the RecyclerView will not update.
        mDiffer = AsyncListDiffer(this, AsyncDifferConfig.Builder(diffCallback).build())
        mDiffer.addListListener(mListener)
    }
}
