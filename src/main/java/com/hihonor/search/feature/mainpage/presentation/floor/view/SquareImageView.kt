/*
 * An image view that measures as a square and carries one exposure data object. The interface
 * getter and setter and the exposureObjData property all read or write the same backing field, and
 * clearEsData sets it to null.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.view

import android.content.Context
import android.util.AttributeSet
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.IProvideExposureData
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

/**
 * 正方形ImageView
 */
class SquareImageView : HwImageView, IProvideExposureData {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun clearEsData() {
        exposureDatas = null
    }

    private var exposureDatas: ExposureDatas? = null

    override fun getEsData(): ExposureDatas? = exposureDatas

    override fun setEsData(esData: ExposureDatas?) {
        exposureDatas = esData
    }

    /**
     * A property view of the field the interface methods use, so a value set here is the value
     * getEsData returns.
     */
    var exposureObjData: ExposureDatas?
        get() = exposureDatas
        set(value) {
            exposureDatas = value
        }

    // The width spec is used for both dimensions so the view stays square
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
