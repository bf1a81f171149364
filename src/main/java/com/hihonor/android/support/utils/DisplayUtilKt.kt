/*
 * Top-level UI helpers, exposed to Java as DisplayUtilKt. They convert dp to pixels, style a
 * customer-service link inside a tip text, turn off all-caps on dialog buttons, shift a status-bar
 * placeholder on cutout screens in landscape, and flatten SelectType lists into two-level
 * GroupItem trees. The cutout check reads the decor view's root window insets, which are null
 * until the view is attached, so calling it too early just skips the margin change.
 */
@file:JvmName("DisplayUtilKt")

package com.hihonor.android.support.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import com.hihonor.android.support.R
import com.hihonor.android.support.bean.GroupItem
import com.hihonor.android.support.bean.SelectType
import com.hihonor.android.support.utils.device.ScreenUtil

/**
 * Rounds to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
 */
fun dp2px(context: Context, dpValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

fun setCustomerServiceTipsLink(text:String,activity: Activity,textView:TextView,clickableSpan:ClickableSpan){
    val contentSpanned = SpannableString(text)
    val textColorSpan = ForegroundColorSpan(activity.resources.getColor(R.color.magic_accent));
    // Only the first occurrence of the customer-service string is coloured, bolded and made
    // clickable. The text must contain that string, because indexOf returns -1 otherwise.
    val start = text.indexOf(activity.getString(R.string.support_sdk_customer_service));
    val end = start + activity.getString(R.string.support_sdk_customer_service).length
    contentSpanned.setSpan(textColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    contentSpanned.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    val boldTypeFaceSpan = StyleSpan(Typeface.BOLD)
    contentSpanned.setSpan(boldTypeFaceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    textView.text = contentSpanned
    // LinkMovementMethod is what lets the ClickableSpan receive taps.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

fun setDialogAllCaps(dialog: AlertDialog){
    // Safe calls skip any button that getButton does not return.
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.isAllCaps = false   //neutral button
    dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isAllCaps = false  //positive button
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.isAllCaps = false  //negative button
}

fun deleteDefaultSafeMargin(statusBarPlaceholderView: View?,  mActivity: Activity) {
    // 设置横屏刘海的安全边距
    if (hasDisplayCutout(mActivity) && statusBarPlaceholderView != null) {
        // The placeholder's layout params must be RelativeLayout.LayoutParams, or this cast
        // throws.
        var rlLayoutparams = statusBarPlaceholderView.layoutParams as RelativeLayout.LayoutParams
        if (isLandscape(mActivity)) {
            // In landscape, the left margin becomes -33dp; in portrait, all margins are reset to
            // zero.
            rlLayoutparams.setMargins(-ScreenUtil.dip2px(33f), 0, 0, 0)
        } else {
            rlLayoutparams.setMargins(0, 0, 0, 0)
        }
        statusBarPlaceholderView.layoutParams = rlLayoutparams
    }
}

private fun isLandscape(mActivity: Activity): Boolean {
    return mActivity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

private fun hasDisplayCutout(mActivity: Activity): Boolean {
    val window: Window = mActivity.window
    val windowInsets = window.decorView.rootWindowInsets
    return windowInsets != null && windowInsets.displayCutout != null
}

/**
 * For example, one SelectType with title "A" and subTitle ["x","y"] yields a parent with id "0"
 * and title "A", plus the children GroupItem("0-0", "x", "A-x") and GroupItem("0-1", "y", "A-y").
 * A null title leaves the parent's fields empty, but i still advances. A null subTitle gives an
 * empty child list.
 */
fun List<SelectType>.transformGroupItem(): List<GroupItem> {
    val result: MutableList<GroupItem> = java.util.ArrayList()
    var i = 0
    for (type in this) {
        val parentItem = GroupItem("", "", "")
        type.title?.let { title ->
            parentItem.id = "$i"
            parentItem.title = title
            parentItem.parentTitle = title
        }
        val secondGroup: MutableList<GroupItem> = java.util.ArrayList()
        type.subTitle?.let { subTitle ->
            var ii = 0
            for (name in subTitle) {
                //三级三级菜单数据定义
                secondGroup.add(GroupItem("$i-$ii", name, parentItem.title + "-" + name))
                ii++
            }
        }
        parentItem.childItems = secondGroup
        result.add(parentItem)
        i++
    }
    return result
}
