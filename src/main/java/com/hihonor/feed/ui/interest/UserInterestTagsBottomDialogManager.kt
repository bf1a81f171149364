/*
 * Coordinates an interest-tags bottom sheet through one shared instance. Two flags, whether the
 * dialog was shown and whether its save was clicked, are read lazily from the MMKV store
 * "honor_feed_id_multi" into nullable fields. Their setters write both the field and the store.
 * Selection changes from a caller's tag list are copied into the locally cached tags on an IO
 * coroutine before a callback runs. Dismissal and configuration changes touch the bound sheet only
 * while isShowDialog is true.
 */
package com.hihonor.feed.ui.interest

import com.hihonor.feed.data.bean.InterestTag
import com.hihonor.feed.databinding.LayoutUserInterestTagsDialogBinding
import com.hihonor.feed.utils.FeedMMKVHelper
import com.hihonor.feed.utils.MainThreadUtils
import com.hihonor.feed.utils.getColumnPadding
import com.hihonor.servicecore.utils.DensityUtils
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.uikit.hwbottomsheet.widget.HwBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

const val INTEREST_TAGS_DIALOG_FIRST_SHOW = "interest_tags_first_show"
const val INTEREST_TAGS_DIALOG_FIRST_SAVE = "interest_tags_first_save"

class UserInterestTagsBottomDialogManager private constructor() {

    private var isShowDialog: Boolean = false

    private val tagsUseCase: UserInterestTagsUseCase by lazy {
        UserInterestTagsUseCase()
    }

    private var tagsDialogBinding: LayoutUserInterestTagsDialogBinding? = null

    companion object {
        private const val TAG: String = "UserInterestTagsPopupWindowManager"
        private const val DP_VALUE = 4F

        /**
         * The constructor is private, so every caller shares this one instance and its cached
         * flags and binding.
         */
        val instance: UserInterestTagsBottomDialogManager = UserInterestTagsBottomDialogManager()
    }

    private fun getSheetPadding(): Int {
        return if (DeviceUtils.isOpenTahitiOrPad()) {
            // Column padding minus 4dp, clamped at zero: if 4dp is 8px, a column padding of 10px
            // gives 2px, and 6px gives -2, which becomes 0.
            val padding = getColumnPadding() - DensityUtils.dp2px(DP_VALUE)
            if (padding < 0) 0 else padding
        } else {
            0
        }
    }

    /**
     * 刷新数据
     */
    private fun updateInterestTagSelectedState(list: List<InterestTag>, action: () -> Unit) {
        // The callback is invoked inside this IO coroutine, so a caller that touches views must
        // switch threads itself.
        CoroutineScope(Dispatchers.IO).launch {
            //获取缓存的数据
            val localTagList = tagsUseCase.localInterestTagList().toMutableList()
            localTagList.forEach {
                // Matching relies on InterestTag equality. Local tags absent from the caller's
                // list keep their stored state.
                if (list.contains(it)) {
                    //遍历当前list，选中状态是否匹配
                    val currentTag = list.getOrNull(list.indexOf(it))
                    // A store write happens only when the selected state differs. A tag with a
                    // null tagKey is skipped.
                    if (currentTag == null || it.isSelected == currentTag.isSelected) {
                        return@forEach
                    }
                    //更新本地选中状态
                    currentTag.tagKey?.let { key ->
                        tagsUseCase.updateInterestTagSelectedState(
                            key, currentTag.isSelected
                        )
                    }
                }
            }
            // Runs after the loop even when nothing changed or the local list is empty.
            action.invoke()
        }
    }

    /**
     * 弹窗是否展示过
     */
    fun isFirstShowInterestTagsDialog(): Boolean {
        // The value is read from MMKV once and then served from the field. A missing key yields
        // false.
        if (isFirstShow == null) {
            isFirstShow = FeedMMKVHelper.instance.decodeBool(
                mmKvId = "honor_feed_id_multi",
                key = INTEREST_TAGS_DIALOG_FIRST_SHOW,
                defaultValue = false
            )
        }
        return isFirstShow ?: false
    }

    private var isFirstShow: Boolean? = null

    fun setFirstShowDialog(isFirst: Boolean) {
        // The field is set before persisting so later reads in this process skip the store.
        isFirstShow = isFirst
        FeedMMKVHelper.instance.encodeData(
            mmKvId = "honor_feed_id_multi",
            key = INTEREST_TAGS_DIALOG_FIRST_SHOW,
            value = isFirst
        )
    }

    /**
     * 弹窗中是否点击过保存
     */
    fun isFirstSaveInterestTags(): Boolean {
        // Cached the same way as the first-show flag, defaulting to false.
        if (isFirstSave == null) {
            isFirstSave = FeedMMKVHelper.instance.decodeBool(
                mmKvId = "honor_feed_id_multi",
                key = INTEREST_TAGS_DIALOG_FIRST_SAVE,
                defaultValue = false
            )
        }
        return isFirstSave ?: false
    }

    private var isFirstSave: Boolean? = null

    fun setFirstSaveInterestTags(isFirst: Boolean) {
        isFirstSave = isFirst
        FeedMMKVHelper.instance.encodeData(
            mmKvId = "honor_feed_id_multi",
            key = INTEREST_TAGS_DIALOG_FIRST_SAVE,
            value = isFirst
        )
    }

    /**
     * 是否存在dialog
     */
    fun isExistDialog(): Boolean {
        Logger.d(TAG, "isExistDialog:${isShowDialog}")
        return isShowDialog
    }

    fun dismiss() {
        Logger.d(TAG, "dismiss ${isShowDialog}")
        // With no dialog showing this is a no-op, even if a binding is still held.
        if (!isShowDialog) {
            return
        }
        MainThreadUtils.run {
            tagsDialogBinding?.mineBottomSheet?.let {
                Logger.d(TAG, "sheet.sheetState:${it.sheetState}")
                // The sheet collapses only from EXPANDED or HIDDEN; any other state is left as is.
                if (it.sheetState === HwBottomSheet.SheetState.EXPANDED || it.sheetState === HwBottomSheet.SheetState.HIDDEN) {
                    it.collapse()
                }
            }
        }
    }

    fun onConfigurationChanged() {
        Logger.d(TAG, "onConfigurationChanged ${isShowDialog}")
        if (!isShowDialog) {
            return
        }
        // Only the left and right padding are replaced. Top and bottom keep the view's current
        // values, and the sides become 0 unless the device is a Tahiti or pad device.
        val padding = getSheetPadding()
        tagsDialogBinding?.mineBottomSheet?.let {
            it.setPadding(
                padding,
                it.paddingTop,
                padding,
                it.paddingBottom
            )
        }
    }
}
