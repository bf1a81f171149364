/*
 * Custom FrameLayout that inflates view_mix_video_list into itself at construction and exposes its
 * data binding through viewBinding, which only the view itself assigns.
 */
package com.hihonor.feed.ui.mixvideo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.hihonor.feed.R
import com.hihonor.feed.databinding.ViewMixVideoListBinding
import androidx.databinding.DataBindingUtil

class MixVideoListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    var viewBinding: ViewMixVideoListBinding? = null
        private set

    init {
        initView()
    }

    private fun initView() {
        // With a null root, inflate returns the layout's own root without attaching it, so it is
        // added below, sized to fill this frame.
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.view_mix_video_list, null, true)
        // Binds the inflated view_mix_video_list root.
        viewBinding = DataBindingUtil.bind(view)
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
}
