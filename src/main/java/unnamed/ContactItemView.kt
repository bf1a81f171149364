/*
 * Shows contact search results as cards and handles the call and message actions on them.
 * bindChildView fills each row: the highlighted name and description, an avatar from a remote URL
 * or base64 data, and call and message buttons. The buttons get listeners with modes 1 and 0,
 * which match the modeFlag values of callOrMessageContact. callOrMessageContact first checks that
 * the contact still exists through isContactExist. It then collects phone numbers from the item's
 * fields or from the content provider. One number is dialled or messaged directly, several open a
 * chooser dialog, and none gives a toast.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.ContactItemData
import com.hihonor.search.feature.mainpage.data.local.model.LocalChildItemData
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import kotlinx.coroutines.launch

class ContactItemView(
    context: Context,
    callbacks: ExposureHolder3,
    pageId: String,
    pageName: String,
    enableHistory: Boolean
) : LocalItemView(context, callbacks, pageId, pageName, enableHistory) {

    companion object {
        const val TAG = "ContactItemView"

        /**
         * 联系人ID
         */
        fun getContactId(value: LocalCommonData): String? {
            // Any item that is not ContactItemData yields null, so isContactExist then reports
            // false without querying.
            if (value !is ContactItemData) {
                LogUtils.i(TAG, "value is not ContactItemData")
                return null
            }
            // contactId takes precedence over identifier, and TextUtils.isEmpty treats "" like
            // null. For example, contactId "" with identifier "42" returns "42", and both empty
            // returns null.
            val contactId = if (!TextUtils.isEmpty(value.contactId)) {
                LogUtils.i(TAG, "contactId use  value.contactId")
                value.contactId
            } else if (!TextUtils.isEmpty(value.identifier)) {
                LogUtils.i(TAG, "contactId use  value.identifier")
                value.identifier
            } else {
                LogUtils.i(TAG, "contactId is null")
                null
            }
            return contactId
        }

        /**
         * 判断联系人是否存在
         * @return true表示存在
         */
        fun isContactExist(context: Context, value: LocalCommonData): Boolean {
            val contactId = getContactId(value)
            var cursor: Cursor? = null
            // The query looks up the "entities" sub-path of validateUrl, filtered by contact_id.
            // Any exception thrown here is logged, and the method falls through to false.
            try {
                if (contactId != null) {
                    // 取得手机内的联系人，true表示取得联系人
                    cursor = context.contentResolver?.query(
                        Uri.withAppendedPath(Uri.parse(value.validateUrl), "entities"),
                        null, "contact_id=?", arrayOf(contactId), null, null
                    )
                    // A single row is enough to count as existing. A null cursor or an empty
                    // result both lead to false.
                    if (cursor?.moveToFirst() == true) {
                        LogUtils.i(TAG, "isContactExist  true")
                        return true
                    }
                }
            } catch (ex: Exception) {
                LogUtils.e(TAG, ex.toString())
            } finally {
                // The finally block runs on every exit path, including the early return true, so
                // the cursor is closed in each case.
                CoroutineLauncher.closeQuietly(cursor)
            }
            LogUtils.i(TAG, "isContactExist  false")
            return false
        }
    }

    /**
     * This holds the time in milliseconds of the previous isFastClick call. It starts at 0, so the
     * first call measures against the epoch and returns true.
     */
    private var mLastClickTime: Long = 0

    /**
     * 记录联系人搜索历史
     */
    fun openContactSearch(context: Context, search_query: String?) {
        val openTitle = context.getString(R.string.title_search_contact)
        // The history entry uses the contact-search title string, and a null query is stored as an
        // empty string.
        saveHistory(
            openTitle,
            "com.hihonor.contacts",
            null,
            true,
            false,
            search_query ?: ""
        )
    }

    /**
     * 操作联系人
     * @param modeFlag 1为拨打电话，其他为发送短信
     * @param historyFlag 为true时，跳转联系人后添加一条历史记录
     */
    fun callOrMessageContact(modeFlag: Int, localItemData: LocalChildItemData, historyFlag: Boolean) {
        // Existence is checked before any number is read. A missing contact goes straight to the
        // toast at the end of this method.
        if (isContactExist(context, localItemData.itemData)) {
            val context = context
            LogUtils.i(TAG, "readContactPerson historyFlag : $historyFlag")
            val contactsLocalItem = localItemData.itemData
            if (contactsLocalItem !is ContactItemData) {
                LogUtils.w(TAG, "localItem data is error")
                return
            }
            // New-kit items carry their numbers in phone and phoneType. Other items are re-read
            // from the contacts provider.
            val list = if (contactsLocalItem.isNewKitData) {
                val list = arrayListOf<SuggestData2>()
                if (contactsLocalItem.phone.isNullOrEmpty()) {
                    LogUtils.w(TAG, "phone number is null")
                } else {
                    contactsLocalItem.phone?.let { phoneList ->
                        for (index in phoneList.indices) {
                            val value = phoneList[index]
                            val phoneTypeList = contactsLocalItem.phoneType
                            // phoneType runs parallel to phone by index. For example, phoneType
                            // ["2", "Work line"] gives the first number type "2" with label "".
                            // The second gets type and label "Work line", when
                            // NumberParser.toIntOrNull returns null for it.
                            val typeList = if (!(phoneTypeList.isNullOrEmpty()) && index < phoneTypeList.size) {
                                SuggestData2(
                                    value,
                                    modeFlag,
                                    phoneTypeList[index],
                                    // 类型无法解析时才作为标签
                                    if (phoneTypeList[index]?.let { NumberParser.toIntOrNull(it) } == null) {
                                        phoneTypeList[index]
                                    } else {
                                        ""
                                    }
                                )
                            } else {
                                // This case is reached when phoneType is null, empty or shorter
                                // than phone. The extra numbers get an empty type and label.
                                LogUtils.w(
                                    TAG,
                                    "phoneTypeList is error : ${phoneTypeList?.size}"
                                )
                                SuggestData2(
                                    value,
                                    modeFlag,
                                    "",
                                    ""
                                )
                            }
                            list.add(typeList)
                        }
                    }
                }
                list
            } else {
                val context = context
                val list = arrayListOf<SuggestData2>()
                var c: Cursor? = null
                try {
                    // Rows are filtered to the phone mimetype. data1, data2 and data3 are the
                    // standard phone number, type and label columns, passed in that order to
                    // SuggestData2.
                    c = context.contentResolver?.query(
                        Uri.withAppendedPath(Uri.parse(contactsLocalItem.validateUrl), "entities"),
                        null,
                        "mimetype=?",
                        arrayOf("vnd.android.cursor.item/phone_v2"),
                        null,
                        null
                    )
                    if (c != null) {
                        while (c.moveToNext()) {
                            val idx = c.getColumnIndex("data1")
                            // A null column value is kept as null, so an entry can have no
                            // phoneNumber. That affects the branch choice below.
                            val number = if (c.isNull(idx)) null else c.getString(idx)
                            val typeidx = c.getColumnIndex("data2")
                            val type = if (c.isNull(typeidx)) null else c.getString(typeidx)
                            val locidx = c.getColumnIndex("data3")
                            val location = if (c.isNull(locidx)) null else c.getString(locidx)
                            list.add(SuggestData2(number, modeFlag, type, location))
                        }
                    }
                } catch (ex: Exception) {
                    // On an exception, the rows read before the failure stay in the list.
                    LogUtils.e(TAG, ex.message)
                } finally {
                    CoroutineLauncher.closeQuietly(c)
                }
                LogUtils.i(TAG, "readContactPerson, list.size : ${list.size}")
                list
            }
            LogUtils.i(TAG, "readContactPerson, list.size : ${list.size}")
            // Exactly one entry with a number launches directly. More than one opens the chooser,
            // even if some of the numbers are null. Zero entries, or one entry without a number,
            // show the toast. For example, [null] gives the toast, and [a, null] gives the dialog.
            if (list.size == 1 && list[0].phoneNumber != null) {
                try {
                    val uri = if (modeFlag == 1) {
                        // phoneNumber is known to be non-null here; a single entry without a
                        // number falls through to the toast below.
                        Uri.parse("tel:${list.getOrNull(0)?.phoneNumber}")
                    } else {
                        Uri.parse("smsto:${list.getOrNull(0)?.phoneNumber}")
                    }
                    // Mode 1 pairs the CHOOSE_SUB action with a tel: URI. Any other mode pairs
                    // ACTION_SENDTO with an smsto: URI.
                    val action =
                        if (modeFlag == 1) "com.android.contacts.action.CHOOSE_SUB" else Intent.ACTION_SENDTO
                    val intent = Intent(action, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("use_transition_animation", false)
                    intent.data = uri
                    (ActivityStack.getTopActivity())?.apply {
                        ActivityLauncher.startActivity(
                            intent,
                            this,
                            null
                        )
                    }
                    if (historyFlag) {
                        openContactSearch(context, "")
                    }
                } catch (ex: Exception) {
                    LogUtils.e(TAG, ex.toString())
                }
            } else if (list.size > 1) {
                // The keyboard is closed before the chooser dialog is built over the search page.
                AppSearchHelper.closeKeyboard(context, "contacts")
                val builder =
                    PopupDialogController(
                        context,
                        list
                    )
                // The title string depends on modeFlag in the same way as the intent choice above.
                val titleText = if (modeFlag == 1) {
                    builder.context.resources.getString(R.string.authority_contactperson_call)
                } else {
                    builder.context.resources.getString(R.string.authority_contactperson_Texting)
                }
                val titleView = LayoutInflater.from(builder.context).inflate(R.layout.privacy_change_dialog_title, null)
                titleView.findViewById<HwTextView>(R.id.cn_title).text = titleText
                val themeId = DeviceHelperDelegate.instance.getDialogThemeIdentifier()
                val recyclerView = LayoutInflater.from(builder.context)
                    .inflate(R.layout.dialog_list_information, null)
                    .findViewById<RecyclerView>(R.id.recyclerView)
                // The dialog is themed with the identifier from DeviceHelperDelegate. The inflated
                // title view is set as the custom title and takes the place of the plain title
                // text.
                val dialogBuilder = AlertDialog.Builder(ContextThemeWrapper(builder.context, themeId))
                dialogBuilder.setTitle(titleText).setCustomTitle(titleView).setView(recyclerView).setCancelable(true)
                builder.dialog = dialogBuilder.create()
                // The dialog is shown before the adapter is attached, so the rows fill in after
                // show. If popupList is empty, the dialog stays open with an empty list.
                builder.dialog?.show()
                if (builder.popupList.isNotEmpty()) {
                    recyclerView.layoutManager = LinearLayoutManager(builder.context)
                    val adapter = ContactDialogAdapter(builder.context, modeFlag, builder.dialog, pageId, historyFlag)
                    val decoration = SplitLineDecoration(builder.context, 1, true)
                    ContextCompat.getDrawable(builder.context, R.drawable.recyclerview_splitline_dialog1)?.let {
                        decoration.divider = it
                    }
                    recyclerView.addItemDecoration(decoration)
                    recyclerView.adapter = adapter
                    adapter.items.clear()
                    // The adapter is filled from the controller's popupList rather than from list
                    // directly.
                    adapter.items.addAll(builder.popupList as List<SuggestData2>)
                    adapter.notifyDataSetChanged()
                }
                // dismissOnDestroy runs in the lifecycle scope of the owner found from the dialog
                // context. If no owner is found, nothing is launched.
                val owner = builder.context.findLifecycleOwner()
                owner?.lifecycleScope?.launch {
                    builder.dismissOnDestroy()
                }
            } else {
                ToastUtils2.showToast(
                    0,
                    context.getString(R.string.authority_contactperson_toast_connect)
                )
            }
        } else {
            ToastUtils2.showToast(0, context.getString(R.string.authority_contactperson_toast))
        }
    }

    /**
     * 距上次调用是否已超过300毫秒，并记录本次调用时间
     */
    fun isFastClick(): Boolean {
        // This returns true when at least 300 ms have passed since the previous call, and it
        // updates the stored time on every call. For example, calls at 1000, 1200 and 1600 return
        // true, false and true.
        val time = System.currentTimeMillis()
        val flag = time - mLastClickTime >= 300
        mLastClickTime = time
        LogUtils.i(TAG, "isFastClick : $flag")
        return flag
    }

    override fun getHeaderTitle(): String {
        return context.resources.getString(R.string.title_search_contact)
    }

    override fun getFloorId() = 5

    override fun getFloorType() = 5

    override fun getItemLayoutId(suggestion: LocalCommonData): Int {
        return R.layout.item_search_card_contact_person
    }

    /**
     * Both highlight views are refreshed each time the row is attached to its parent.
     */
    override fun onItemAttached(parent: View) {
        val mPersonName =
            parent.findViewById<MatchHighLightView>(R.id.search_contact_person_name)
        val mPersonDesc =
            parent.findViewById<MatchHighLightView>(R.id.tvContactDesc)
        mPersonName?.refresh()
        mPersonDesc?.refresh()
    }

    override fun bindChildView(
        localChildData: List<LocalCommonData>,
        view: View,
        queryText: String,
        childPos: Int,
        enableHistory: Boolean,
        searchResultData: SearchResultData
    ) {
        // getOrNull makes an out-of-range childPos behave like a non-contact item: it is logged
        // and nothing is bound.
        val localItemData = localChildData.getOrNull(childPos)
        if (localItemData is ContactItemData) {
            LogUtils.specialLog(TAG, "setItemViewData, localItemData --> $localItemData")
            val childNumber = localChildData.size
            val ivCardContact = view.findViewById<HwImageView>(R.id.iv_card_contact)
            val title = view.findViewById<MatchHighLightView>(R.id.search_contact_person_name)
            val desc = view.findViewById<MatchHighLightView>(R.id.tvContactDesc)
            val callPhone = view.findViewById<View>(R.id.contact_to_phone)
            val contactMsg = view.findViewById<View>(R.id.contact_to_message)
            view.findViewById<View>(R.id.line_view).visibility = View.VISIBLE
            var realTitleForExposure: MatchHighLightView? = null
            // New-kit data takes its highlight spans from the "title" and "description" keys. The
            // accessibility text ends with an ideographic full stop.
            if (localItemData.isNewKitData) {
                localItemData.title?.let {
                    val highlight = localItemData.highlight?.get("title")
                    title.setHighlightList(
                        highlight,
                        it,
                        true
                    )
                    title.contentDescription = "$it\u3002"
                    realTitleForExposure = title
                }
                // The trimmed text decides visibility and the accessibility text, while the
                // highlight uses the untrimmed description. For example, "  " trims to "", so the
                // description view is hidden.
                val descData = ListUtils.emptyIfNull(localItemData.description?.trim(), "")
                val descHighlight = localItemData.highlight?.get("description")
                desc.contentDescription = "$descData\u3002"
                desc.setHighlightList(
                    descHighlight,
                    ListUtils.emptyIfNull(
                        localItemData.description,
                        ""
                    )
                )
                if (descData.isNullOrEmpty()) {
                    desc.visibility = View.GONE
                } else {
                    desc.visibility = View.VISIBLE
                    // realTitleForExposure ends up as the description when it is visible,
                    // otherwise as the title. It stays null only when neither is set.
                    realTitleForExposure = desc
                }
            } else {
                // Other data never shows a description, and the title is highlighted by matching
                // queryText.
                desc.visibility = View.GONE
                localItemData.title?.let {
                    title.setKeyword(queryText, it)
                    realTitleForExposure = title
                }
            }

            // A non-empty thumbnailUrl is preferred. Otherwise the base64 thumbnailData is used,
            // even if it is null or empty, and the default head drawable then covers both loading
            // and errors.
            val coverUrl = if (!localItemData.thumbnailUrl.isNullOrEmpty()) {
                // [联系人头像]，如果有云端Url，直接使用云端Url
                AppSearchHelper.buildSchema(
                    "customcontent",
                    localItemData.thumbnailUrl ?: "",
                    false
                )
            } else {
                // 如果没有云端URL，使用本地base64;
                AppSearchHelper.buildSchema(
                    "base64",
                    localItemData.thumbnailData ?: "",
                    false
                )
            }
            ivCardContact.loadImage(
                coverUrl,
                placeholder = R.drawable.ic_default_head,
                errorHolder = R.drawable.ic_default_head,
                transformations = arrayOf(RoundTransformation(2, 4))
            )
            AiLog.setTag(
                ivCardContact,
                "LOCAL_ITEM_VIEW",
                true
            )
            val direction = if (isRtl(context)) {
                Gravity.END
            } else {
                Gravity.START
            }
            title.let {
                it.gravity = direction
                // CENTER_VERTICAL is combined with the RTL-based gravity so both stay in effect.
                it.gravity = direction or Gravity.CENTER_VERTICAL
            }
            // The call and message buttons are hidden on wifi-only pads or tablets. They are also
            // hidden when the item has no phone list and isContainNumber is false.
            val isTwoPane = (DeviceUtil2.isPadOrTablet() && DeviceUtil2.isWifiOnly(context))
            if (isTwoPane || (localItemData.phone.isNullOrEmpty() && !localItemData.isContainNumber)
            ) {
                callPhone.visibility = View.GONE
                contactMsg.visibility = View.GONE
            } else {
                callPhone.visibility = View.VISIBLE
                contactMsg.visibility = View.VISIBLE
            }
            // Each listener receives its own LocalChildItemData built from the same values.
            val childData = LocalChildItemData(queryText, searchResultData.floorPosition, childPos, localItemData)
            // The row click listener is set only when intentUri parses into an Intent. An empty or
            // unparsable URI is logged, and no listener is set here.
            if (childData.itemData?.intentUri != null) {
                val intentUri = childData.itemData?.intentUri
                val intent: Intent? = if (!intentUri.isNullOrEmpty()) {
                    try {
                        Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME)
                    } catch (e: Throwable) {
                        LogUtils.e("IntentUtils", e)
                        null
                    }
                } else {
                    LogUtils.w("IntentUtils", "uri is null")
                    null
                }
                intent?.run {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("use_transition_animation", false)
                }
                if (intent != null) {
                    // 直接打开联系人
                    view.setOnClickListener(
                        ContactClickListener2(
                            this,
                            childData,
                            enableHistory,
                            searchResultData,
                            childNumber,
                            intent
                        )
                    )
                }
            }
            // 拨打电话
            val childMobile = LocalChildItemData(queryText, searchResultData.floorPosition, childPos, localItemData)
            // Mode 1 is the value that callOrMessageContact treats as placing a call.
            callPhone.setOnClickListener(
                ContactClickListener(
                    this,
                    childMobile,
                    enableHistory,
                    searchResultData,
                    1
                )
            )
            // 发送短信
            val childMsg = LocalChildItemData(queryText, searchResultData.floorPosition, childPos, localItemData)
            // Mode 0 is the value that callOrMessageContact treats as sending a message.
            contactMsg.setOnClickListener(
                ContactClickListener(
                    this,
                    childMsg,
                    enableHistory,
                    searchResultData,
                    0
                )
            )

            // When a text view received content, the measurement is posted until after layout.
            // Otherwise it runs immediately.
            realTitleForExposure?.let {
                it.post { measureWrapHeight(view) }
            } ?: measureWrapHeight(view)
        } else {
            LogUtils.i(TAG, "item data is not ContactItemData")
        }
    }
}
