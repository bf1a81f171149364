package unnamed

import android.content.Intent
import android.view.View
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.LocalChildItemData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation

/**
 * Click on a contact row of ContactItemView: opens the contact through
 * the row's own intent when the contact still exists (else the "contact gone" toast), adds the
 * contact history entry when history is on, and reports the click like the call and message
 * buttons (ContactClickListener) do.
 */
class ContactClickListener2(
    private val owner: ContactItemView,
    private val itemData: LocalChildItemData,
    private val enableHistory: Boolean,
    private val resultData: SearchResultData,
    private val childNumber: Int,
    private val intent: Intent,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        if (owner.isFastClick()) {
            val context = owner.context
            if (ContactItemView.isContactExist(context, itemData.itemData)) {
                LogUtils.i(ContactItemView.TAG, "open contact")
                ActivityStack.getTopActivity()?.let { ActivityLauncher.startActivity(intent, it, null) }
                if (enableHistory) {
                    owner.openContactSearch(context, "")
                }
            } else {
                ToastUtils2.showToast(0, context.getString(R.string.authority_contactperson_toast))
            }
            val itemPos = itemData.itemPos
            owner.reportBrainClick(resultData.floorPosition, itemPos, "")
            owner.reportClick(resultData, itemPos, childNumber)
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
