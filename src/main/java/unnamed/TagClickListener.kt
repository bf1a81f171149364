/*
 * Routes clicks from several unrelated screens through one View.OnClickListener: the type code
 * picks a branch, and that branch reads the untyped owner, target and extra fields as its own
 * objects. Every branch wraps its work in NBSActionInstrumentation enter and exit calls. The
 * throttled branches drop repeated clicks before doing anything. The branches open an image link,
 * start an app card click job, open a local file, start an app service activity, or toggle a
 * single negative feedback word, and most of them send click reports after the action.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.view.markdown.image.MarkdownImageLayout
import com.hihonor.search.feature.mainpage.data.local.model.AppServiceItemData
import com.hihonor.search.feature.mainpage.data.local.model.LocalChildItemData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord
import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegSecondConfirmDialog
import com.hihonor.search.utils.LogUtils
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
     * The secondary constructors take the same five values but put position in a different slot.
     * Each order has its own JVM signature, so callers can pass position second or third.
     */
    constructor(owner: Any, position: Int, target: Any, extra: Any?, type: Int) :
            this(owner, target, extra, position, type)

    constructor(owner: Any, target: Any, position: Int, extra: Any?, type: Int) :
            this(owner, target, extra, position, type)

    /**
     * Each branch casts owner, target and extra to the types that branch expects, so the three
     * values must match the type code used at construction. A mismatch throws ClassCastException
     * inside the click. Any type other than 0, 8, 10 and 11 (kinds 1-7 and 9, which no file
     * creates, stand in TagClickListenerLibraryCopies.kt) falls through to the negative-word branch.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                onMetaImageClick(view)
            }
            8 -> {
                // The casts run before onClickEventEnter, so a wrong type code throws before the
                // instrumentation bracket opens, and exit is never reached.
                val owner = owner as SecRecAppCardViewHolder
                val data = target as AppCardData
                val cardData = extra as CardVos
                NBSActionInstrumentation.onClickEventEnter(view)
                // ClickThrottle judges a repeated click against the holder's itemView rather than
                // the clicked view, and such a click is only logged. Otherwise the item is marked
                // exposed before the tracking job is launched through owner.
                if (ClickThrottle.isFastClick(300, owner.itemView)) {
                LogUtils.w("SecRecAppCardDefStyleVH", "onItemClick isFastClick")
                } else {
                    owner.forceExposure(position)
                    owner.launch { AppCardClickTrackJob(owner, data, position, cardData).run() }
                }
                NBSActionInstrumentation.onClickEventExit()
            }
            10 -> {
                val view2 = owner as LocalItemView
                val data = target as SearchResultData
                val openView = extra as View
                // Instrumentation here is bracketed on openView, the view passed as extra, not on
                // the clicked view.
                NBSActionInstrumentation.onClickEventEnter(openView)
                // When allowClick returns true, the click is treated as a double click and
                // dropped. Otherwise the click is reported with the count of data.itemResults, the
                // file is opened through openView, and a toast with the string resource is shown.
                if (ClickThrottle.allowClick(view, false)) {
                LogUtils.i("LocalItemView", "isDoubleClick")
                } else {
                    view2.reportClick(data, position, data.itemResults.size)
                    view2.performFileClick(openView)
                    ToastUtils2.showToast(0, view2.context.getString(R.string.cross_ai_download_unavailable_tips))
                }
                NBSActionInstrumentation.onClickEventExit()
            }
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
                    // An uninstalled package only shows a toast. Launching, saving history and
                    // reporting all need the package to be present.
                    if (!PackageUtils.isPackageInstalled(itemData.packageName)) {
                        ToastUtils2.showToast(0, view3.context.resources.getString(R.string.not_installed))
                    } else {
                        try {
                            LogUtils.i("AppServiceItemView", "click systemManager item view")
                            val clickIntent = Intent.parseUri(itemData.intentUri, Intent.URI_INTENT_SCHEME).apply {
                                // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                                // FLAG_ACTIVITY_NEW_TASK, so both are set, and the target task is
                                // cleared before the activity starts.
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                putExtra("use_transition_animation", false)
                            }
                            // With no top activity the launch is skipped, but history is still
                            // saved with the re-serialised intent URI.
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
                            // A malformed intentUri or a failed launch lands here and skips
                            // saveHistory. The reports below still run because they sit after the
                            // try.
                            LogUtils.e("AppServiceItemView", exception.toString())
                        }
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
                // Unchecks every other word so at most one stays checked, then toggles the clicked
                // one. For words [A checked, B, C] and position 2, A becomes false and C becomes
                // true; clicking C again unchecks it and leaves none checked. position must be the
                // clicked word's index in negativeWords.
                builder.negativeWords?.forEachIndexed { itemIndex, wordItem ->
                    val item = wordItem as NegativeWord
                    if (itemIndex != position) {
                        item.isCheck = false
                    }
                }
                word.isCheck = word.isCheck.not()
                // Several rows may change on one click, so the whole list is redrawn.
                adapter.notifyDataSetChanged()
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }

    /**
     * Handles type 0: the owner is the adapter, the target is the image layout, and extra is the
     * request that carries the image url.
     */
    private fun onMetaImageClick(view: View) {
        val adapterOwner = owner as AiHeadAdapter
        val layout = target as MarkdownImageLayout
        val request = extra as MarkdownImageRequest
        NBSActionInstrumentation.onClickEventEnter(view)

        // A jump needs a visible layout that supports it and whose image is either loaded or not
        // using a placeholder. For example, a placeholder still showing with imageLoaded false
        // goes to the else branch and only closes the keyboard.
        if (layout.visibility == View.VISIBLE && layout.supportImageJump && (!layout.showPlaceholder || layout.imageLoaded)) {
            val isBaidu = PackageUtils.isAppEnabled("com.hihonor.baidu.browser")
            // If the browser package is not enabled, a toast is shown and the keyboard is closed
            // instead of jumping. The click is reported in both cases.
            if (isBaidu) {
                val baiDuBaseUrl = ApiConstants.apiLevel29.value as String
                val sessionId = adapterOwner.answerViewModel.cpSessionId ?: ""
                // The url is the base value, then the session id, then the imageUrl query. A null
                // session id gives the base followed directly by "?".
                val uri = (baiDuBaseUrl + sessionId + "?" + "imageUrl" + "=" + request.url).let { Uri.parse(it) }
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    setPackage("com.hihonor.baidu.browser")
                    putExtra("honor_image_search", "1")
                }
                ActivityLauncher.startActivity(intent, layout.context, null)
            } else {
                ToastUtils2.showToast(0, layout.context.getString(R.string.aiso_image_unable_to_jump))
                AppSearchHelper.closeKeyboard(layout.context, ImeCloseParam("metaimg click"))
            }
            val viewModel = adapterOwner.answerViewModel
            // linkedMapOf keeps insertion order, so the optional keys added below come after the
            // fixed ones.
            val params = linkedMapOf<String, String?>(
                "event_type" to "0",
                "ai_module" to "17",
                "tp_id" to adapterOwner.getTpId(),
                "req_id" to (viewModel?.floorTitles?.get(adapterOwner.partIndex) ?: ""),
                "web_req_id" to adapterOwner.getWebReqId(),
                "item_pos" to position.toString(),
                "llm_code" to (viewModel?.currentLlm?.llmCode ?: ""),
                "click_type" to "0"
            )
            // An isMainPage of null counts as not the main page, so sub_tp_id is added.
            if (adapterOwner.isMainPage != true) {
                params["sub_tp_id"] = "H26"
            }
            // A thenAskCount of -1 means there is no follow-up question, so the then_ask fields
            // are left out.
            if (viewModel != null && viewModel.thenAskCount != -1) {
                params["then_ask_id"] = viewModel.getFirstTitle()
                params["then_ask_idx"] = viewModel.thenAskCount.toString()
            }
            ServiceLocator.getSecondary().report("881301010035", params)
        } else {
            // A click that cannot jump still closes the keyboard, and nothing is reported.
            AppSearchHelper.closeKeyboard(layout.context, ImeCloseParam("metaimg click"))
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
