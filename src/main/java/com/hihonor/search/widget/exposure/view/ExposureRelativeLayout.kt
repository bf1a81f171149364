/*
 * A RelativeLayout holding one nullable ExposureDatas for IProvideExposureData. setEsData replaces
 * it, getEsData returns it unchanged, and clearEsData sets it back to null, its starting value.
 */
package com.hihonor.search.widget.exposure.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.IProvideExposureData

class ExposureRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet ?= null, style: Int = 0):RelativeLayout(context,attrs,style) , IProvideExposureData{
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
