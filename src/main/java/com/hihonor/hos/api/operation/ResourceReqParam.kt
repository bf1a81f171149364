/*
 * Holds the parameters for a resource request, filled in through the nested Builder, whose setters
 * each return the same builder so calls can be chained. The built object keeps a reference to its
 * builder and reads every value through getters, so changing the builder after build() also
 * changes what the object reports. switches turns the two personalization flags into a two-entry
 * SwitchData list each time it is read.
 */
package com.hihonor.hos.api.operation

import android.os.Bundle
import com.hihonor.hos.api.global.HosConst
import com.hihonor.hos.api.operation.model.SwitchData
import com.hihonor.hos.utils.HosLog

/**
 * 请求资源的相关参数汇总。
 */
class ResourceReqParam private constructor(private val builder: Builder) {
    companion object {
        const val TAG = "ResourceReqParam"
    }

    val appFeatureCode: String? get() =builder.featureCode
    val cityCode: String get() =builder.cityCode
    /**
     * Builds a new list on every read, with entries always in the order "personalized" then
     * "recommend_service_v2", each holding the ON or OFF state. With the builder defaults both are
     * OFF, and the logged size is always 2.
     */
    val switches: List<SwitchData> get(){
        val switches = mutableListOf<SwitchData>()
        val personalizedSwitch =
            if(builder.isReqPersonalizedAd) HosConst.Switch.ON else HosConst.Switch.OFF
        switches.add(SwitchData("personalized", personalizedSwitch.state))
        val recommendSwitch =
            if(builder.isReqPersonalizedRecommend) HosConst.Switch.ON else HosConst.Switch.OFF
        switches.add(SwitchData("recommend_service_v2", recommendSwitch.state))
        HosLog.log("$TAG->getSwitches:%s", switches.size)
        return switches
    }

    /**
     * 额外数据Bundle。
     */
    val extraData get() =builder.extra
    /**
     * 是否需要主动获取最新定位城市
     */
    val isRequestLocation get() =builder.isRequestLocation

    class Builder {
        internal var featureCode:String? = null
        /**
         * Unlike featureCode this is non-null and starts as an empty string, so cityCode never
         * returns null.
         */
        internal var cityCode = ""
        internal var isReqPersonalizedAd = false
        internal var isReqPersonalizedRecommend = false
        internal var extra: Bundle? = null

        /**
         * 是否需要主动获取最新定位城市
         */
        internal var isRequestLocation = false

        /**
         * 设置应用功能点编码。
         *
         * @param value 功能点编码
         */
        fun setFeatureCode(value:String?) = apply {
            featureCode = value
        }

        /**
         * 设置城市编码。
         */
        fun setCityCode(cityCode:String) = apply {
            this.cityCode= cityCode
        }

        /**
         * 设置是否请求个性化广告
         */
        fun setPersonalizedAd(enable:Boolean) = apply {
            isReqPersonalizedAd = enable
        }

        /**
         * 设置是否请求个性化推荐
         */
        fun setPersonalizedRecommend(enable:Boolean) = apply {
            isReqPersonalizedRecommend = enable
        }

        /**
         * 设置额外数据。
         */
        fun setExtraData(value:Bundle?) = apply {
            extra = value
        }

        /**
         * 是否需要主动获取最新定位城市
         */
        fun setRequestLocation(value:Boolean) = apply {
            isRequestLocation = value
        }

        /**
         * Passes this builder itself rather than a copy, so one builder shared by several build()
         * calls backs all of them.
         */
        fun build() = ResourceReqParam(this)
    }
}
