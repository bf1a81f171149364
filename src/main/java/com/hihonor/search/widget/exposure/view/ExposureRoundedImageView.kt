/*
 * A RoundedImageView that also holds one nullable ExposureDatas for IProvideExposureData.
 * setEsData replaces it, getEsData returns it, and clearEsData sets it to null.
 */
package com.hihonor.search.widget.exposure.view

import android.content.Context
import android.util.AttributeSet

import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.IProvideExposureData
import com.hihonor.feed.widget.roundimage.RoundedImageView

class ExposureRoundedImageView : RoundedImageView ,IProvideExposureData{
    var exposureObjData:ExposureDatas?=null
    /**
     * Each of the three constructors passes straight to the matching RoundedImageView constructor
     * with no extra setup.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun clearEsData() {
      exposureObjData = null
    }

    override fun getEsData(): ExposureDatas? {
       return exposureObjData
    }

    override fun setEsData(esData: ExposureDatas?) {
        exposureObjData = esData
    }

}
