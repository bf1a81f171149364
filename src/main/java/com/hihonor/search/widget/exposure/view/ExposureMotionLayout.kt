/*
 * A MotionLayout that holds one nullable ExposureDatas through IProvideExposureData. setEsData
 * replaces it, getEsData hands it back unchanged, and clearEsData resets it to null.
 */
package com.hihonor.search.widget.exposure.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.motion.widget.MotionLayout

import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.IProvideExposureData

class ExposureMotionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet ?= null, style: Int = 0):MotionLayout(context,attrs,style),
    IProvideExposureData {
    var exposureObjData:ExposureDatas ?= null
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
