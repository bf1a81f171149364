/*
 * An HwButton that holds an ExposureDatas child views can read via getEsData; setEsData replaces
 * it and clearEsData clears it.
 */
package com.hihonor.search.widget.exposure.view

import android.content.Context
import android.util.AttributeSet
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.IProvideExposureData
import com.hihonor.uikit.phone.hwbutton.widget.HwButton

/**
 * 提供曝光数据，使子view继承父View的曝光属性
 */
class ExposureHwButton : HwButton, IProvideExposureData {
    /**
     * Three explicit constructors cover creation from code, from XML attributes, and from
     * attributes with a default style; unlike the layout variants, this class is final.
     */
    constructor(context: Context) : super(context)


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    /**
     * isFindChildExposureView is not overridden, so it always reports true.
     */
    var exposureObjData: ExposureDatas? = null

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
