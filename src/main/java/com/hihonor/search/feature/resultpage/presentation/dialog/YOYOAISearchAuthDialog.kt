/*
 * Shows a non-cancelable authorization dialog whose rows cover AI search, cross-device search, an
 * enhanced service and apps to authorize, and picks its title from which row kinds are present.
 * The rows and adapter come lazily from AuthDialogSupplier and are first read in onCreateDialog,
 * which binds them to a RecyclerView, builds the alert dialog and reports event type "1" through
 * trackEvent. fillEnhanceItems fills a caller's list from a content provider and
 * ExternalSwitchManager. onStart dismisses the dialog at once when there are no rows. The result
 * launcher and openCrossAuthorized turn cross authorization on, either through the switch manager
 * or as a stored flag.
 */
package com.hihonor.search.feature.resultpage.presentation.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.hnbubble.widget.HnBubblePop
import com.squareup.moshi.Types
import unnamed.ActivityStack
import unnamed.AppContextHolder2
import unnamed.AuthDialogClickListener
import unnamed.AuthDialogSupplier
import unnamed.AuthConfig
import unnamed.ClickableLinkSpan
import unnamed.CrossAiSwitchManager
import unnamed.DeviceHelperDelegate
import unnamed.DialogAdapter
import unnamed.DialogItem
import unnamed.ScreenUtils
import unnamed.SettingStore
import unnamed.Tracking
import unnamed.EnhancedServiceAppBean
import unnamed.EnhancedServiceInfo
import unnamed.ExternalSwitchManager
import unnamed.LinkTagHandler
import unnamed.LocaleUtils
import unnamed.MoshiHolder
import unnamed.PackageUtils
import unnamed.ContentProviderCaller
import unnamed.SpanStyles
import unnamed.TextDialogItem
import unnamed.YoYoAiSwitchManager
import unnamed.YoyoAiAuthDialogContentBinding

/**
 * Passes itself to AuthDialogSupplier, AuthDialogClickListener and LinkTagHandler, so its public
 * fields are the state it shares with them.
 */
class YOYOAISearchAuthDialog : BaseDialog() {

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Row kinds stored in DialogItem.kind. onCreateDialog picks the title from the set of
         * kinds present, and trackEvent finds the enhanced-service row and the app rows by them.
         */
        private const val ITEM_TYPE_ENHANCED_APP = 0
        private const val ITEM_TYPE_ENHANCED_SERVICE = 1
        private const val ITEM_TYPE_CROSS_SEARCH = 2
        private const val ITEM_TYPE_SEARCH = 3
        private const val ITEM_TYPE_APP_LIST = 4

        /**
         * Maps true to "1" and both false and null to "0", the form the tracker fields use.
         */
        @JvmStatic
        fun Boolean?.toFlag() = if (this == true) "1" else "0"

        /**
         * With cross-device support, the authorized-app switch is turned on at once. Otherwise
         * only a boolean setting is stored.
         */
        @JvmStatic
        fun openCrossAuthorized() {
            if (CrossAiSwitchManager.isSupportCross()) {
                ExternalSwitchManager.enableAuthorizedApplicationSwitch(ExternalSwitchManager.instance)
            } else {
                SettingStore.INSTANCE.putValue("key_cross_authorized_app_opened", true)
            }
        }
    }

    /**
     * Supplies the user id for the cross switch calls and the needCrossSwitch check. When it is
     * null, openCrossSwitch only changes the switch, with a null user id.
     */
    var authInfo: AuthConfig? = null

    /**
     * Read when the launched activity returns. Only when true does the result turn on cross
     * authorization.
     */
    var pendingFlag = false

    var loadingFlag: Boolean = false

    /**
     * Sent as show_times with every tracking event.
     */
    var showTimes: Int = 0

    var onCancelAction: (() -> Unit)? = null
    var onStartAction: (() -> Unit)? = null

    /**
     * JvmField exposes it to Java callers as a plain field. It is invoked after every dismissal.
     */
    @JvmField
    var onDismissAction: (() -> Unit)? = null

    var bubblePop: HnBubblePop? = null

    var cancelOnTouch: Boolean = true

    var isShowTitle: Boolean = true

    var crossSwitchStatus: Boolean = false

    /**
     * Filled from the "tp_id" argument in onCreateDialog and always sent as tp_id.
     */
    var tpId: String = ""

    /**
     * Sent as sub_tp_id only when it is non-empty.
     */
    var subTpId: String = ""

    // The rows are built on first use (onCreateDialog) by AuthDialogSupplier kind 0: from the switches
    // and the authInfo the caller handed in, so the dialog asks for every authorization still missing.
    @Suppress("UNCHECKED_CAST")
    val items: List<DialogItem> by lazy { AuthDialogSupplier(this, 0).invoke() as List<DialogItem> }

    /**
     * Built lazily by AuthDialogSupplier kind 1. onCreateDialog attaches it to the RecyclerView
     * and hands it the rows.
     */
    val adapter: DialogAdapter by lazy { AuthDialogSupplier(this, 1).invoke() as DialogAdapter }

    /**
     * Registered as a field initializer because fragments must register result launchers before
     * they are created. The result data is ignored, and only pendingFlag decides what happens.
     */
    val authLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (pendingFlag) {
            openCrossAuthorized()
        }
    }

    /**
     * The cross-device switch is turned on first in every case. The login event (value 0) is
     * posted only when authInfo is present, cross search is supported, needCrossSwitch is true and
     * the user id is null or empty.
     */
    fun openCrossSwitch() {
        LogUtils.i("YOYOAISearchAuthDialog", "openCrossSwitch in dialog")
        CrossAiSwitchManager.changeCrossAiSwitch(authInfo?.userId, true)
        // The local copy lets the null check smart-cast, since a mutable property could change
        // between reads.
        val authInfo = authInfo
        if (authInfo != null && CrossAiSwitchManager.isSupportCross() && authInfo.needCrossSwitch == true) {
            // 如果没有登录则跳转登录页
            if (authInfo.userId.isNullOrEmpty()) {
                LiveEventBus.get<Int>("agreement_dialog_to_login").post(0)
            }
        }
    }

    /**
     * 对服务推荐进行弹窗行为上报
     *
     * @param eventType 事件类型
     * @param clickType 用户点击类型
     */
    fun trackEvent(eventType: String, clickType: String) {
        val mainService = Tracking.tracker
        // A linked map keeps the keys in insertion order when they are reported.
        val map = linkedMapOf<String, String>().apply {
            put("tp_id", tpId)
            if (subTpId.isNotEmpty()) {
                put("sub_tp_id", subTpId)
            }
            put("event_type", eventType)
            put("web_req_id", Tracking.tracker.webReqId)
            if (clickType.isNotBlank()) {
                put("click_type", clickType)
            }
            put("is_ai_local_search", YoYoAiSwitchManager.queryYoYoAiSwitchStatus().toFlag())
            put("ai_cross_device", CrossAiSwitchManager.queryCrossAiSwitchStatus(authInfo?.userId).toFlag())
            put("ai_auth_app", ExternalSwitchManager.queryAuthorizedApplicationSwitch().toFlag())
            // Finding the enhanced-service row reads items, so calling this before onCreateDialog
            // builds the rows.
            val enhanceItem = items.firstOrNull { it.kind == ITEM_TYPE_ENHANCED_SERVICE }

            if (enhanceItem != null) {
                put("ai_enhancement", enhanceItem.enabled.toFlag())
                // 开关状态与本次点击不一致的应用，逗号隔开
                val isOpenEnhancedService = clickType == "19"
                val exceptionStateApps = items.filterIsInstance<EnhancedServiceAppBean>()
                    .filter { it.kind == ITEM_TYPE_ENHANCED_APP && it.enabled != isOpenEnhancedService }
                put("floor_id", exceptionStateApps.joinToString(separator = ",") { it.floorId })
            } else {
                // Without an enhanced-service row, the live switch value is reported instead of a
                // row state.
                put("ai_enhancement", ExternalSwitchManager.queryEnhancedServiceSwitch().toFlag())
            }
            put("show_times", showTimes.toString())
            put("dialog_type", "14")
        }
        mainService.report("881301162", map)
    }

    /**
     * Stores the flag that fillEnhanceItems checks. Once a list has held the enhanced-service row,
     * later fillEnhanceItems calls add nothing.
     */
    fun markEnhanceServiceShowed() {
        if (items.firstOrNull { it.kind == ITEM_TYPE_ENHANCED_SERVICE } != null) {
            SettingStore.INSTANCE.putValue("key_enhance_service_showed", true)
        }
    }

    /**
     * Appends to the caller's list. It adds the enhanced-service row when its switch is off, or
     * when any unauthorized app exists, plus one row for each unauthorized package that has an
     * icon.
     */
    fun fillEnhanceItems(enhanceItems: ArrayList<DialogItem>) {
        val isShowed: Boolean = SettingStore.INSTANCE.getValue(false, "key_enhance_service_showed")
        if (isShowed) {
            return
        }
        val switch = ExternalSwitchManager.queryEnhancedServiceSwitch()
        // With the switch on, the description is the plain management message. With it off, it is
        // the HTML enhanced message with links. Any provider failure becomes null through
        // runCatching, leaving the row without a description.
        val enhancedServiceDir: SpannableString? = if (switch) {
            val mgrMessage = runCatching {
                val bundle = Bundle()
                bundle.putString("language", LocaleUtils.getDefaultLocale().toLanguageTag())
                ContentProviderCaller.call(
                    "queryIntellInfoMgrMessage", "com.hihonor.provider.aipluginengine", null, bundle
                )?.getString("stringSrc")
            }.getOrNull()
            mgrMessage?.let(::SpannableString)
        } else {
            val enhancedServiceInfo = runCatching {
                val bundle = Bundle()
                bundle.putString("language", LocaleUtils.getDefaultLocale().toLanguageTag())
                val result = ContentProviderCaller.call(
                    "queryIntelliEnhancedMessage", "com.hihonor.provider.aipluginengine", null, bundle
                )
                if (result != null) {
                    // Lines are joined with <br/> so that fromHtml renders them as separate lines.
                    // For example, ["a", "b"] becomes "a<br/>b".
                    val contentStr = result.getStringArrayList("stringSrc")?.joinToString(separator = "<br/>")
                    val classNames = result.getStringArrayList("classNames")
                    val actions = result.getStringArrayList("actions")
                    // A null or empty content list gives no info, so no description.
                    if (!contentStr.isNullOrEmpty()) {
                        EnhancedServiceInfo(contentStr, classNames, actions)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }.getOrNull()
            if (enhancedServiceInfo != null) {
                val activity = ActivityStack.getTopActivity()
                // LinkTagHandler needs a host (component) activity. Without one, the description is
                // dropped instead of being rendered without working links.
                if (activity is ComponentActivity) {
                    val tagHandler = LinkTagHandler(LinkedHashMap<String, String>(), activity, enhancedServiceInfo, this)
                    // The tag handler receives the info object, including its classNames and
                    // actions lists, while the HTML is converted in legacy mode (flag 0).
                    SpannableString(HtmlCompat.fromHtml(enhancedServiceInfo.contentStr, 0, null, tagHandler))
                } else {
                    null
                }
            } else {
                null
            }
        }
        // The row is built even with the switch on, because the app loop below may still add it.
        val enhancedDirItem = TextDialogItem(
            getString(R.string.ai_enhanced_service_title), "", enhancedServiceDir, !switch
        )
        enhancedDirItem.kind = ITEM_TYPE_ENHANCED_SERVICE
        if (!switch) {
            enhanceItems.add(enhancedDirItem)
        }
        // The apps the dialog offers to authorize: those whose info-management setting is still off.
        val authorizedPackageMap = ExternalSwitchManager.getUnauthorizedApplications(ExternalSwitchManager.instance)
        // An empty map becomes null here, which skips the description query entirely.
        val packageList = authorizedPackageMap.takeIf { it.isNotEmpty() }?.keys?.toList()
        // 查询已授权应用的描述信息
        val applicationIconDetailMap: Map<String, String>? = if (packageList != null) {
            runCatching {
                if (packageList.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putStringArrayList("appList", ArrayList(packageList))
                    bundle.putString("language", LocaleUtils.getDefaultLocale().toLanguageTag())
                    val result = ContentProviderCaller.call(
                        "queryIntellInfoAppDesc", "com.hihonor.provider.aipluginengine", null, bundle
                    )
                    if (result != null) {
                        // The result is parsed as a JSON object from package name to description.
                        // A null parse result becomes an empty map, and a parse exception becomes
                        // null through runCatching.
                        val appInfoDesc = result.getString("appInfoDesc", "")
                        val type = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
                        @Suppress("UNCHECKED_CAST")
                        (MoshiHolder.fromJson(appInfoDesc, type) as Map<String, String>?) ?: LinkedHashMap()
                    } else {
                        null
                    }
                } else {
                    null
                }
            }.getOrNull()
        } else {
            null
        }
        // The contains check adds the enhanced-service row once, just before the first app, even
        // when the switch is on and even if that app later gets no row.
        for ((k, v) in authorizedPackageMap) {
            if (!enhanceItems.contains(enhancedDirItem)) {
                enhanceItems.add(enhancedDirItem)
            }
            // Packages with no icon get no row.
            PackageUtils.getAppIcon(k)?.let { icon ->
                val name = PackageUtils.getAppLabel(k)
                val appItem = EnhancedServiceAppBean(
                    icon, name.toString(), applicationIconDetailMap?.getOrDefault(k, "") ?: "", v, k
                )
                appItem.kind = ITEM_TYPE_ENHANCED_APP
                enhanceItems.add(appItem)
            }
        }
    }

    /**
     * Both spans cover text.length characters from start. For example, start 5 with "terms" covers
     * 5 to 10. Exclusive-inclusive means text inserted at the end joins the span.
     */
    fun setClickableSpan(spannable: SpannableString, start: Int, text: String, onClick: (String) -> Unit) {
        val activity = ActivityStack.getTopActivity()
        spannable.setSpan(
            activity?.let { ClickableLinkSpan(it) { onClick(text) } },
            start,
            text.length + start,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            context?.let { SpanStyles.linkColorSpan(it) },
            start,
            text.length + start,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }

    /**
     * A restored instance is dismissed at once, but a dialog is still built and returned, since
     * this method must return one.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) {
            dismiss()
            LogUtils.i("YOYOAISearchAuthDialog", "onCreateDialog: dismissDialog")
        }

        tpId = arguments?.getString("tp_id", "").toString()
        subTpId = arguments?.getString("sub_tp_id", "").toString()

        val contentRoot = YoyoAiAuthDialogContentBinding.inflate(layoutInflater)

        contentRoot.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
        }.adapter = adapter
        // The list shows the dialog's rows.
        adapter.items = items
        var title: String? = null
        // Collects each row kind once, so the title depends only on which kinds appear, not on
        // their count.
        val type = mutableSetOf<Int>().apply {
            for (item in items) {
                add(item.kind)
            }
        }
        // Pairs that include the enhanced-service row are checked first and keep every
        // description. A single kind clears that row's description, since the title then names it.
        // For example, kinds {3} give the search title and an emptied row 3 description, while {3,
        // 1} give the combined title.
        title = when {
            type.contains(ITEM_TYPE_SEARCH) && type.contains(ITEM_TYPE_ENHANCED_SERVICE) -> {
                getString(R.string.yoyo_search_and_enhanced_service_title)
            }

            type.contains(ITEM_TYPE_CROSS_SEARCH) && type.contains(ITEM_TYPE_ENHANCED_SERVICE) -> {
                getString(R.string.cross_search_and_enhanced_service_title)
            }

            type.contains(ITEM_TYPE_ENHANCED_SERVICE) && type.contains(ITEM_TYPE_APP_LIST) -> {
                getString(R.string.authorize_app_and_enhanced_service_title)
            }

            type.contains(ITEM_TYPE_SEARCH) -> {
                clearDescription(ITEM_TYPE_SEARCH)
                getString(R.string.yoyo_ai_search_service_title)
            }

            type.contains(ITEM_TYPE_CROSS_SEARCH) -> {
                clearDescription(ITEM_TYPE_CROSS_SEARCH)
                getString(R.string.cross_ai_search_service_title)
            }

            type.contains(ITEM_TYPE_ENHANCED_SERVICE) -> {
                clearDescription(ITEM_TYPE_ENHANCED_SERVICE)
                getString(R.string.open_enhanced_service_title)
            }

            // When only the app list remains, there is no title. That row takes the description
            // text, and isLast is set only when other rows exist.
            type.contains(ITEM_TYPE_APP_LIST) -> {
                val appList = items.find { it.kind == ITEM_TYPE_APP_LIST } as? TextDialogItem
                appList?.description = getString(R.string.authorize_app_and_cross_ai_search_service_title)
                appList?.isLast = items.size > 1
                null
            }

            else -> null
        }

        // Without a title, a 4 dp top padding is added to the content view.
        if (title.isNullOrEmpty()) {
            contentRoot.root.setPadding(0, ScreenUtils.dpToPx(AppContextHolder2.get(), 4), 0, 0)
        }

        // Back and outside touches never cancel the dialog. Only the two buttons close it: Cancel
        // denies, Agree turns on what the enabled rows stand for (AuthDialogClickListener).
        val builder = AlertDialog.Builder(context, DeviceHelperDelegate.instance.delegate.dialogThemeIdentifier)
            .setView(contentRoot.root)
            .setTitle(title)
            .setCancelable(false)
            .setNegativeButton(resources.getString(R.string.cancel), AuthDialogClickListener(this, 0))
            .setPositiveButton(R.string.welcome_button_agree, AuthDialogClickListener(this, 1))

        // 埋点
        trackEvent("1", "")
        return builder.create()
    }

    /**
     * Only the first row of the kind is cleared, and only if it is a TextDialogItem.
     */
    fun clearDescription(kind: Int) {
        val skipTagA = items.find { it.kind == kind } as? TextDialogItem
        skipTagA?.description = ""
    }


    /**
     * Dismisses and drops the bubble, so it does not outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bubblePop?.dismiss()
        bubblePop = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the immediate ones after restore and in onStart.
        onDismissAction?.invoke()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Applied after super returns, so a dialog already built by onCreateDialog is also made
        // non-cancelable.
        if (dialog != null) {
            dialog?.setCancelable(false)
        }
        return layoutInflater
    }

    override fun onStart() {
        super.onStart()
        // An empty row list means nothing is left to authorize. onStartAction runs first, then the
        // dismissal also triggers onDismissAction.
        if (items.size == 0) {
            onStartAction?.invoke()
            dismiss()
        }
    }

}
