/*
 * A FrameLayout that holds an ExposureDatas through getEsData, setEsData and clearEsData, so child
 * views can read it from this parent.
 */
package com.hihonor.search.widget.exposure.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.IProvideExposureData

/**
 * 提供曝光数据，使子view继承父View的曝光属性
 */
open class ExposureAIFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), IProvideExposureData {
    var exposureObjData: ExposureDatas? = null

    /**
     * Starts false, and setFindChildExposureView keeps the interface's empty default, so only
     * assigning this field changes what isFindChildExposureView reports.
     */
    var findChild = false

    override fun clearEsData() {
        exposureObjData = null
    }

    override fun getEsData(): ExposureDatas? {
        return exposureObjData
    }

    override fun setEsData(esData: ExposureDatas?) {
        exposureObjData = esData
    }

    override val isFindChildExposureView: Boolean
        get() = findChild
}
