/*
 * Handles taps on a contact row's action buttons: actionType 0 messages the contact, and any other
 * value calls it. Both branches wrap their work in the instrumentation enter and exit calls and
 * act only when owner.isFastClick() returns true. They then report a brain click and a floor item
 * click with tp id "5", with sub tp id "5" for a message and "4" for a call.
 */
package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.data.local.model.LocalChildItemData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation

class ContactClickListener(private val owner: ContactItemView, private val itemData: LocalChildItemData, private val isLast: Boolean, private val resultData: SearchResultData, private val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> { // message click
                NBSActionInstrumentation.onClickEventEnter(view)
                if (owner.isFastClick()) {
                    LogUtils.i("ContactItemView", "setContactToMessageOnClick")
                    owner.callOrMessageContact(2, itemData, isLast)

                    val itemPos = itemData.itemPos
                    owner.reportBrainClick(resultData.floorPosition, itemPos, "")
                    val subTpId = "5"
                    SearchExposureTracker.reportFloorItemClick("5", resultData, subTpId, itemPos, this.owner.pageId)
                }
                // Exit runs whether or not the click was handled, so each enter call is paired
                // with an exit.
                NBSActionInstrumentation.onClickEventExit()
            }

            else -> { // phone click
                NBSActionInstrumentation.onClickEventEnter(view)
                if (owner.isFastClick()) {
                    LogUtils.i("ContactItemView", "setContactToPhoneOnClick")
                    owner.callOrMessageContact(1, itemData, isLast)

                    // Before reporting, a call tap stops the edit-text helper of the top activity
                    // when that activity provides one.
                    if (ActivityStack.getTopActivity() is EditTextProvider) {
                        val helper = (ActivityStack.getTopActivity() as EditTextProvider).getEditTextHelper()
                        helper?.stop()
                    }

                    val itemPos = itemData.itemPos
                    owner.reportBrainClick(resultData.floorPosition, itemPos, "")
                    val subTpId = "4"
                    SearchExposureTracker.reportFloorItemClick("5", resultData, subTpId, itemPos, this.owner.pageId)
                }
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }
}
