/*
 * Bottom-sheet callback that watches for drags: whenever the sheet enters STATE_DRAGGING, it is
 * set back to STATE_COLLAPSED. Slide offsets are ignored.
 */
package com.hihonor.android.support.ui

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DeviceSheetCallback(private val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }
}
