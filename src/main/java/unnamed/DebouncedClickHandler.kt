/*
 * Passes a click to onRealClick only when DoubleClickUtils does not judge it a double click;
 * subclasses supply the handling.
 */
package unnamed

import android.view.View
import com.hihonor.servicecore.utils.DoubleClickUtils

abstract class DebouncedClickHandler {
    fun onClick(view: View, position: Int, actionType: Int) {
        if (!DoubleClickUtils.isDoubleClick()) {
            onRealClick(view, position, actionType)
        }
    }

    abstract fun onRealClick(view: View, position: Int, actionType: Int)
}
