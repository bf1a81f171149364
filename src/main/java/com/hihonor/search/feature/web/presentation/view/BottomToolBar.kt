/*
 * Bottom navigation bar that creates its own item views and restyles the first two items by index.
 * createNewItem swaps in ToolBarNavigationItemView instances that reuse the base class's click
 * listener, which is read by reflection. enableFirstItem and disableFirstItem switch item 0
 * between enabled and greyed out, and setSecondItem relabels item 1 and swaps its colours.
 * Companion extensions expose protected colour fields and a reflective style refresh for an item
 * view.
 */
package com.hihonor.search.feature.web.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.hwbottomnavigationview.widget.HwBottomNavigationView.BottomNavigationItemView
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.phone.hwbottomnavigationview.widget.HwBottomNavigationView
import unnamed.ButtonAccessibilityDelegate
import unnamed.ToolBarNavigationItemView
import com.hihonor.uikit.hwbottomnavigationview.widget.HwBottomNavigationView as BaseBottomNavigationView

class BottomToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : HwBottomNavigationView(context, attrs) {

    /**
     * Null items are skipped; each new view copies the bar's current default and active colours
     * and gets an accessibility delegate.
     */
    override fun createNewItem(item: MenuItem?, it: Int, small: Boolean) {
        if (item == null) return
        val itemView = ToolBarNavigationItemView(this, item, it, context).apply {
            isClickable = true
            this.setDefaultColor(this@BottomToolBar.mDefaultColor)
            this.setActiveColor(this@BottomToolBar.mActiveColor)
            setOnClickListener(getClickListener())
            accessibilityDelegate = ButtonAccessibilityDelegate()
        }
        addView(itemView)
    }

    /**
     * Reads the base class's declared field i by reflection and casts it to a click listener; an
     * access error is logged and a wrong type yields null, and either way items get no click
     * listener.
     */
    private fun getClickListener(): View.OnClickListener? {
        return runCatching {
            val field = BaseBottomNavigationView::class.java.getDeclaredField("i")
            field.isAccessible = true
            field.get(this) as? View.OnClickListener
        }.onFailure {
            LogUtils.e("BottomToolBar", "getClickListener", it)
        }.getOrNull()
    }

    /**
     * Returns early when there is no first child or it is already disabled, so repeated calls do
     * nothing. The same tertiary colour goes to icon and title in both default and active states,
     * so a disabled item looks the same whether or not it is selected.
     */
    fun disableFirstItem() {
        val tx = getChildAt(0) ?: return
        if (tx.isEnabled.not()) return
        tx.isEnabled = false
        val color = context.getColor(R.color.magic_color_tertiary)
        setItemDefaultColor(color, 0)
        setItemActiveColor(color, 0)
        setItemTitleDefaultColor(color, 0)
        setItemTitleActiveColor(color, 0)
    }

    /**
     * Mirror of disableFirstItem: returns early unless the item is disabled, then restores the
     * primary colour in all four slots.
     */
    fun enableFirstItem() {
        val tx = getChildAt(0) ?: return
        if (tx.isEnabled) return
        tx.isEnabled = true
        val color = context.getColor(R.color.magic_color_primary)
        setItemDefaultColor(color, 0)
        setItemActiveColor(color, 0)
        setItemTitleDefaultColor(color, 0)
        setItemTitleActiveColor(color, 0)
    }

    /**
     * Does nothing without a child at index 1. If that child is not a BottomNavigationItemView the
     * title is left unchanged but the colours are still applied. true gives an activated icon with
     * a functional blue title; false gives the primary colour for both.
     */
    fun setSecondItem(enableFirstItem: Boolean, title: String) {
        val secondItemView = getChildAt(1) ?: return
        val itemView = secondItemView as? BottomNavigationItemView
        itemView?.findViewById<HwTextView>(com.hihonor.uikit.phone.hwbottomnavigationview.R.id.content)?.text = title
        val itemIconColorId =
            if (enableFirstItem) R.color.magic_activated else R.color.magic_color_primary
        val itemIconColor = context.getColor(itemIconColorId)
        setItemDefaultColor(itemIconColor, 1)
        setItemActiveColor(itemIconColor, 1)
        val itemTitleColorId =
            if (enableFirstItem) R.color.magic_functional_blue else R.color.magic_color_primary
        val itemTitleColor = context.getColor(itemTitleColorId)
        setItemTitleDefaultColor(itemTitleColor, 1)
        setItemTitleActiveColor(itemTitleColor, 1)
    }

    companion object {
        @JvmStatic
        fun BottomToolBar.getTitleActiveColor() = mTitleActiveColor

        /** The title colour of an item that is not active (ToolBarNavigationItemView starts from it). */
        @JvmStatic
        fun BottomToolBar.getDefaultTitleColor() = mTitleDefaultColor

        @JvmStatic
        fun BottomToolBar.updateItemStyle(itemView: BottomNavigationItemView) {
            // Calls the item view's declared method a with false and true by reflection; any
            // failure is only logged.
            runCatching {
                BottomNavigationItemView::class.java.getDeclaredMethod("a", Boolean::class.java, Boolean::class.java)
                    .apply { isAccessible = true }
                    .invoke(itemView, false, true)
            }.onFailure {
                LogUtils.e("BottomToolBar", "updateItemStyle", it)
            }
        }
    }
}
