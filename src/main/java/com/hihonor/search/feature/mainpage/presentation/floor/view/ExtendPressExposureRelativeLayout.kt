package com.hihonor.search.feature.mainpage.presentation.floor.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.IProvideExposureData

/**
 * A relative layout that carries its row's exposure data (like ExposureRelativeLayout) and shows
 * its pressed highlight widened by extendSize pixels on each side (see ExtendPressOverlay).
 */
class ExtendPressExposureRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), IProvideExposureData {

    var extendSize = 0

    private var exposureObjData: ExposureDatas? = null
    private val pressOverlay = ExtendPressOverlay(this)

    override fun getEsData(): ExposureDatas? = exposureObjData

    override fun setEsData(esData: ExposureDatas?) {
        exposureObjData = esData
    }

    override fun clearEsData() {
        exposureObjData = null
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        pressOverlay.update(pressed, extendSize)
    }
}
