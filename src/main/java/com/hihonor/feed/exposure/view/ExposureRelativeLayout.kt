/*
 * A RelativeLayout that holds exposure-tracking state for IProvideExposureData. Position, item
 * type, visibility percentages and timing values are plain properties that other code reads and
 * writes, and provideData returns whatever was last bound through exposureBindData.
 */
package com.hihonor.feed.exposure.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.hihonor.feed.exposure.IProvideExposureData

class ExposureRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0,
): RelativeLayout(context, attrs, style), IProvideExposureData {

    override var position: Int = 0

    override var itemType: String? = null

    override var exposurePercent: Int? = null

    override var visibilityFromDirection: Int = 0

    override var exposureStartTime: Long = 0

    override var exposureTime: Long = 0

    override var visiblePercent: Int = 0

    var exposureBindData: Any? = null
        set(value) {
            tag = exposureTag
            field = value
        }

    var isAllowUpdateData: Any? = null

    override fun provideData(): Any? {
        return exposureBindData
    }

    override fun isAllowedUpdateData(): Any? = isAllowUpdateData

}
