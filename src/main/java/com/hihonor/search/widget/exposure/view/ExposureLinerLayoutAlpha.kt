/*
 * A LinearLayout that carries one nullable ExposureDatas value for the IProvideExposureData
 * contract. setEsData stores it, getEsData returns the same reference, and clearEsData drops it.
 */
package com.hihonor.search.widget.exposure.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.IProvideExposureData

open class ExposureLinerLayoutAlpha:LinearLayout, IProvideExposureData {
    /**
     * Starts as null, and clearEsData leaves the same state as setEsData(null).
     */
    var exposureObjData:ExposureDatas ?= null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    override fun clearEsData() {
        exposureObjData = null
    }

    override fun getEsData(): ExposureDatas? {
       return exposureObjData

    }

    override fun setEsData(exposureObjData: ExposureDatas?) {
      this.exposureObjData = exposureObjData
    }


}
