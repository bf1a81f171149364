/*
 * Shows one image in a dialog. The image address arrives in the arguments under "imgUrl", is
 * parsed to a Uri and loaded into the image view, and a tap on the root view closes the dialog.
 * The style is set in onCreate, before the view is built, so the dialog is drawn without a title.
 */
package com.hihonor.search.feature.web.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import unnamed.loadImage

class WebImgShowFragment : BaseDialog() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置对话框样式和主题
        setStyle(STYLE_NO_TITLE, R.style.web_img_show_them)

        // 设置是否可以通过点击外部区域取消对话框
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the container as parent, using the two-argument inflate whose attach flag
        // follows whether the container is non-null.
        return LayoutInflater.from(context).inflate(R.layout.fragment_web_img_show, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, nothing is loaded and the dialog shows the bare layout.
        val webImgUrl = arguments?.getString("imgUrl")
        webImgUrl?.let {
            val imgUri = it.toUri()
            imgUri?.let { uri ->
                view.findViewById<HwImageView>(R.id.web_img)
                    .loadImage(uri)
            }
        }
        // Tapping the root view closes the dialog, in addition to the outside taps allowed by
        // isCancelable.
        view.setOnClickListener {
            closeDialog()
        }
    }
}
