/*
 * A FlexboxLayout that holds an ExposureDatas child views can read via getEsData; setEsData
 * replaces it and clearEsData clears it.
 */
package com.hihonor.search.widget.exposure.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexboxLayout
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.IProvideExposureData

/**
 * 提供曝光数据，使子view继承父View的曝光属性
 */
open class ExposureFlexboxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FlexboxLayout(context, attrs, defStyleAttr), IProvideExposureData {

    /**
     * Neither isFindChildExposureView nor setFindChildExposureView is overridden, so the first
     * stays true from the interface default and the second does nothing.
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
