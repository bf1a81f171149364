/*
 * A LinearLayout that holds an ExposureDatas child views can read via getEsData; setEsData
 * replaces it and clearEsData clears it. A public findChild flag, true by default, backs
 * isFindChildExposureView.
 */
package com.hihonor.search.widget.exposure.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.IProvideExposureData

/**
 * 提供曝光数据，使子view继承父View的曝光属性
 */
open class ExposureLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), IProvideExposureData {
    /**
     * Null until setEsData runs.
     */
    var exposureObjData: ExposureDatas? = null

    /**
     * Setting this field directly has the same effect on isFindChildExposureView as calling
     * setFindChildExposureView.
     */
    var findChild = true
    override val isFindChildExposureView: Boolean
        get() = findChild

    override fun setFindChildExposureView(findChild: Boolean) {
        this.findChild = findChild
    }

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
