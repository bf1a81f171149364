package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.data.model.QuickService
import com.hihonor.search.feature.aiso.view.AiSoFlowLayout
import com.hihonor.search.feature.aiso.view.markdown.image.MarkdownImageLayout
import com.hihonor.search.feature.mainpage.data.local.model.AppServiceItemData
import com.hihonor.search.feature.mainpage.data.local.model.LocalChildItemData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord
import com.hihonor.search.feature.mainpage.data.remote.model.TagVos
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.item.HnDownloadButtonWrapper
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegSecondConfirmDialog
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.uikit.phone.hwtoggle.widget.HwToggleButton
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import kotlinx.coroutines.launch

// 共用的点击监听器，type 决定执行哪一个点击处理
class TagClickListener(
    val owner: Any,
    val target: Any,
    val extra: Any?,
    val position: Int,
    val type: Int
) : View.OnClickListener {

    /**
     * This constructor and the next only reorder the arguments so callers can pass position before
     * or after target. Both forward to the primary constructor, so every field ends up in the same
     * place.
     */
    constructor(owner: Any, position: Int, target: Any, extra: Any?, type: Int) :
            this(owner, target, extra, position, type)

    /**
     * Same as the previous overload, with position placed between target and extra.
     */
    constructor(owner: Any, target: Any, position: Int, extra: Any?, type: Int) :
            this(owner, target, extra, position, type)

    /**
     * Each branch casts owner, target and extra to the types that branch expects, so the three
     * values must match the type code used at construction. A mismatch throws ClassCastException
     * inside the click. Any type not listed from 0 to 11 falls through to the negative-word
     * branch.
     */
    override fun onClick(view: View) {
        when (type) {
            11 -> {
                val owner = owner as LocalChildItemData
                val view3 = target as AppServiceItemView
                val data = extra as SearchResultData
                NBSActionInstrumentation.onClickEventEnter(view)
                if (ClickThrottle.allowClick(view, false)) {
                LogUtils.i("AppServiceItemView", "isDoubleClick")
                } else if (owner.itemData !is AppServiceItemData) {
                LogUtils.w("AppServiceItemView", "setItemOnClick, itemData is error")
                } else {
                    val itemData = owner.itemData as AppServiceItemData
                    if (!PackageUtils.isPackageInstalled(itemData.packageName)) {
                        ToastUtils2.showToast(0, view3.context.resources.getString(R.string.not_installed))
                    } else {
                        try {
                            LogUtils.i("AppServiceItemView", "click systemManager item view")
                            // The uri is parsed with the intent scheme, and the same scheme is
                            // used for the uri saved to history.
                            val clickIntent = Intent.parseUri(itemData.intentUri, Intent.URI_INTENT_SCHEME).apply {
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                putExtra("use_transition_animation", false)
                            }
                            // The start is skipped when there is no top activity, but history is
                            // still saved.
                            ActivityStack.getTopActivity()?.let { topActivity ->
                                ActivityLauncher.startActivity(clickIntent, topActivity, null)
                            }
                            view3.saveHistory(
                                itemData.title ?: "",
                                itemData.packageName,
                                clickIntent.toUri(Intent.URI_INTENT_SCHEME),
                                true,
                                collect = true,
                                originData = itemData.thumbnailData
                            )
                        } catch (exception: java.lang.Exception) {
                            LogUtils.e("AppServiceItemView", exception.toString())
                        }
                        // The floor and item reports run after the try block, so they are sent
                        // even when parsing or launching fails.
                        view3.reportBrainClick(owner.floorPos, owner.itemPos, "")
                        LocalTagStore.instance.reportItemClick("", 13.toString(), owner.floorPos.toString(), owner.itemPos.toString())
                        view3.reportClick(
                            data,
                            (owner as LocalChildItemData).itemPos,
                            position,
                            itemData.packageName,
                            itemData.title ?: ""
                        )
                    }
                }
                NBSActionInstrumentation.onClickEventExit()
            }
            else -> {
                val builder = owner as NegSecondConfirmDialog
                val word = target as NegativeWord
                val adapter = extra as NegativeWordAdapter
                NBSActionInstrumentation.onClickEventEnter(view)
                // This gives single-choice behavior: every other word is unchecked, and the
                // clicked one toggles, so clicking a checked word leaves none checked.
                builder.negativeWords?.forEachIndexed { itemIndex, wordItem ->
                    val item = wordItem as NegativeWord
                    if (itemIndex != position) {
                        item.isCheck = false
                    }
                }
                word.isCheck = word.isCheck.not()
                // The whole list is refreshed because the previously checked row changes as well
                // as the clicked one.
                adapter.notifyDataSetChanged()
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }
}
