/*
 * Holds one exposure record: an event id, a fresh string map that the caller fills with tracking
 * fields, and soft references to the status data and an optional map provider. bindExposureData or
 * bindExposureView must run first. Each of them swaps in a new map, so maps handed out earlier are
 * no longer read. isCanExposure gates helpGetExposureData, which returns the map or whatever map
 * the provider gives back. setExposureStatus writes the result back through IExposureStatus for
 * records not bound as views.
 */
package com.hihonor.search.widget.exposure

import com.hihonor.search.widget.exposure.ExposureDatas.Companion.BINDTYPE_VIEW
import com.hihonor.search.widget.exposure.ExposureDatas.Companion.BINDTYPE_VIEW_AND_DATA
import com.hihonor.search.widget.exposure.ExposureDatas.Companion.EFFECTIVE_TYPE_NONE
import java.lang.ref.SoftReference
import kotlinx.coroutines.Job

class ExposureData {
    /**
     * 有效曝光相关
     */
    var effectiveKey: String = ""
    var effectiveStartTime: Long = 0L
    var effectiveAreaPercent: Int? = null
    var effectiveExposureDuration = 0L
    var effectiveFirstTime = 0L
    var effectiveExposureStart = 0L
    var effectiveJob: Job? = null

    /**
     * 有效曝光的算法类型
     */
    @EffectiveType
    var effectiveType: Int = EFFECTIVE_TYPE_NONE

    /**
     * 曝光的id
     */
    var eventId: String? = null

    /**
     * 自定义扩展数据
     */
    var ext: Any? = null

    /**
     * 用于更新曝光map的数据提供方
     */
    private var mapDataRef: SoftReference<IExposureMapData>? = null

    /**
     * 曝光状态对应的数据，配合 [status] 判断是否已经曝光过
     */
    private var exposureStatusDataRef: SoftReference<Any>? = null

    /**
     * 绑定方式，是绑定视图，还是绑定数据
     */
    private var bindType = BINDTYPE_VIEW

    /**
     * 曝光状态
     */
    private var status: IExposureStatus? = null

    /**
     * 延时曝光的tag
     */
    var delayExposureTag: String? = null

    /**
     * 最终曝光的数据
     */
    private var data = LinkedHashMap<String, String>()

    fun getBindMap() = data

    val exposureStatusData: Any?
        get() = exposureStatusDataRef?.get()

    fun extData() = ext

    fun extData(ext: Any?) {
        this.ext = ext
    }

    /**
     * 绑定曝光数据，返回用于填充曝光字段的map
     * @param effectiveType 指定该曝光使用的算法
     * [ExposureDatas.EFFECTIVE_TYPE_ALL]是使用所有算法混合的
     */
    fun bindExposureData(
        eventId: String,
        data: Any?,
        status: IExposureStatus,
        mapData: IExposureMapData?,
        ext: Any? = null,
        @EffectiveType effectiveType: Int,
        @BindType type: Int,
        areaPercent:Int? = null
    ): LinkedHashMap<String, String> {
        this.eventId = eventId
        // Held softly: once the collector clears it, the status checks treat the record as not yet
        // exposed and setExposureStatus does nothing.
        this.exposureStatusDataRef = data?.let { SoftReference(it) }
        this.bindType = type
        this.status = status
        this.data = LinkedHashMap()
        this.ext = ext
        this.effectiveType = effectiveType
        this.mapDataRef = mapData?.let { SoftReference(it) }
        this.effectiveAreaPercent = areaPercent
        return this.data
    }

    fun bindExposureView(
        eventId: String,
        mapData: IExposureMapData? = null,
        delayTag:String? = null,
        ext:Any? = null,
    ): LinkedHashMap<String, String> {
        this.eventId = eventId
        this.mapDataRef = mapData?.let { SoftReference(it) }
        // Only the view-related fields are reset here; status, status data, effectiveType and
        // effectiveAreaPercent from an earlier bindExposureData stay as they were.
        this.bindType = BINDTYPE_VIEW
        this.data = LinkedHashMap()
        this.delayExposureTag = delayTag
        this.ext = ext
        return data
    }

    /**
     * 获取真正的埋点数据
     */
    fun helpGetExposureData(): LinkedHashMap<String, String>? {
        val result  = if (!isCanExposure()) {
            null
        } else {
            /**
             * 如果有数据提供方 就获取更新后的map
             */
            mapDataRef?.get()?.updateExposureMap(this, data) ?: data
        }
      return  result
    }

    /**
     * 这一条是否可以曝光
     * 简单的判断一下，如果是绑定的视图的，直接可以曝光
     * 如果状态返回为没有曝光过，那么就需要曝光
     * @return [true] 可以执行曝光
     */
    fun isCanExposure(): Boolean {
        // An empty map means no fields were filled in, so nothing is reported whatever the bind
        // type.
        if (data.isEmpty()) return false
        val result = when (bindType) {
            BINDTYPE_VIEW -> return true
            BINDTYPE_VIEW_AND_DATA -> {
                return true
            }
            else -> {
                // Only BINDTYPE_DATA or an unknown type reaches here. If getStatus returns true
                // the record counts as exposed and the method returns false. A cleared reference
                // or a null status is not true, so the record counts as exposable.
                exposureStatusDataRef?.get()?.let {
                    status?.getStatus(it)
                } == true
            }
        }
        return !result
    }

    fun isDataCanExposure(): Boolean {
        if (data.isEmpty()) return false
        // Unlike isCanExposure, BINDTYPE_VIEW_AND_DATA goes through the status check here; only
        // BINDTYPE_VIEW is refused outright.
        if (bindType == BINDTYPE_VIEW) return false
            val result =  exposureStatusDataRef?.get()?.let {
                status?.getStatus(it)
            } == true
       return !result
    }

    fun setExposureStatus(exposureStatus: Boolean) {
        // View-bound records keep no status to update; for the others the call is skipped once the
        // status data has been collected.
        if (bindType == BINDTYPE_VIEW) return
        exposureStatusDataRef?.get()?.apply {
          status?.updateStatus(this, exposureStatus)
        }
    }
}
