package com.hihonor.uikit.hntransmode.widgets

import com.hihonor.uikit.hntransmode.TransEngineAdapter
import com.hihonor.uikit.hntransmode.wrapper.HnMAGETransparencySenseEngineProxy
import java.util.ArrayList

/**
 * The UI kit's highlight-stroke view type that the tree's LightStrokeLinearLayout implements,
 * with the members it uses: the engine adapter a view draws its stroke and inner shadows with, and the shadows it takes.
 */
interface ILightStrokeView {
    fun configInnerShadows(innerShadows: ArrayList<HnMAGETransparencySenseEngineProxy.HnMAGEInnerShadowParameter>?)

    fun registerEngineAdapter(adapter: TransEngineAdapter)

    fun unRegisterEngineAdapter()
}
