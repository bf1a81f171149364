/*
 * Keeps an in-memory map from area code to its configuration entry and turns an entry's space
 * entries into domain SpaceInfo lists. The map is filled either by setAreaList or, on a lookup
 * made while the map is empty and setAreaList has never run, by parsing the JSON area list that
 * HiFeedManager supplies. Every area code string carries a prefix taken from
 * HiFeedManager.clientName once, when the object is first initialized, so a later change of client
 * name does not alter the codes.
 */
package com.hihonor.feed.utils

import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.data.bean.AreaListJson
import com.hihonor.feed.data.bean.SpaceInfo
import com.hihonor.feed.data.bean.toDomainModel
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.squareup.moshi.Types

object OperationManager {

    private const val SEARCH_AREA_CODE_PRIFIX = "SEARCH_"

    /**
     * Computed during object initialization, before the code fields below that read it; for
     * example clientName "honorSearch" makes INFO_STREAM_CHANNEL equal
     * "SEARCH_INFO_STREAM_CHANNEL", while any other name leaves every code unprefixed.
     */
    private val prefix: String = OperationManager.getAreaCodePrefix()
    // 定义运营位areaCode
    /**
     * 资讯频道运营位  客户端需要
     */
    var INFO_STREAM_CHANNEL = "${prefix}INFO_STREAM_CHANNEL"

    /**
     * 资讯文章详情底部工具栏运营代码位
     */
    var INFO_STREAM_TEXT_DETAIL_BOTTOM = "${prefix}INFO_STREAM_TEXT_DETAIL_BOTTOM"

    /**
     * 视频详情底部工具栏运营位
     */
    var INFO_STREAM_VIDEO_DETAIL_BOTTOM = "${prefix}INFO_STREAM_VIDEO_DETAIL_BOTTOM"

    /**
     * 阅读详情推荐
     */
    var INFO_STREAM_DETAIL_RECOMMEND = "${prefix}INFO_STREAM_DETAIL_RECOMMEND"

    /**
     * 资讯文章天气APP详情底部工具栏运营代码位
     */
    var INFO_STREAM_TEXT_DETAIL_BOTTOM_WEATHERAPP =
        "${prefix}INFO_STREAM_TEXT_DETAIL_BOTTOM_WEATHERAPP"

    /**
     * 阅读详情推荐天气APP
     */
    var INFO_STREAM_DETAIL_RECOMMEND_WEATHERAPP =
        "${prefix}INFO_STREAM_DETAIL_RECOMMEND_WEATHERAPP"

    /**
     * 黄历着陆页
     */
    var CALENDAR_ALMANAC_LANDINGPAGE = "${prefix}CALENDAR_ALMANAC_LANDINGPAGE"

    /**
     * 星座着陆页
     */
    var CALENDAR_CONSTELLATION_LANDINGPAGE =
        "${prefix}CALENDAR_CONSTELLATION_LANDINGPAGE"

    /**
     * 节日节气着陆页
     */
    var CALENDAR_FESTICAL_SOLARTERM_LANDINGPAGE =
        "${prefix}CALENDAR_FESTICAL_SOLARTERM_LANDINGPAGE"

    /**
     * 黄历资讯文章详情底部工具栏入口
     */
    var INFO_STREAM_TEXT_DETAIL_BOTTOM_CALENDAR_ALMANAC =
        "${prefix}INFO_STREAM_TEXT_DETAIL_BOTTOM_CALENDAR_ALMANAC"

    /**
     * 黄历资讯详情推荐入口
     */
    var INFO_STREAM_DETAIL_RECOMMEND_CALENDAR_ALMANAC =
        "${prefix}INFO_STREAM_DETAIL_RECOMMEND_CALENDAR_ALMANAC"

    /**
     * 星座资讯文章详情底部工具栏入口
     */
    var INFO_STREAM_TEXT_DETAIL_BOTTOM_CALENDAR_CONSTELLATION =
        "${prefix}INFO_STREAM_TEXT_DETAIL_BOTTOM_CALENDAR_CONSTELLATION"

    /**
     * 星座资讯详情推荐入口
     */
    var INFO_STREAM_DETAIL_RECOMMEND_CALENDAR_CONSTELLATION =
        "${prefix}INFO_STREAM_DETAIL_RECOMMEND_CALENDAR_CONSTELLATION"

    /**
     * 节日节气资讯文章详情底部工具栏入口
     */
    var INFO_STREAM_TEXT_DETAIL_BOTTOM_CALENDAR_FESTICAL_SOLARTERM =
        "${prefix}INFO_STREAM_TEXT_DETAIL_BOTTOM_CALENDAR_FESTICAL_SOLARTERM"

    /**
     * 节日节气资讯详情推荐入口
     */
    var INFO_STREAM_DETAIL_RECOMMEND_CALENDAR_FESTICAL_SOLARTERM =
        "${prefix}INFO_STREAM_DETAIL_RECOMMEND_CALENDAR_FESTICAL_SOLARTERM"

    /**
     * Holds the codes' values as they were at initialization, so reassigning one of the var codes
     * later does not change this list.
     */
    val FeedAreaCode: List<String> = listOf<String>(
        INFO_STREAM_CHANNEL,
        INFO_STREAM_DETAIL_RECOMMEND,
        INFO_STREAM_TEXT_DETAIL_BOTTOM, INFO_STREAM_VIDEO_DETAIL_BOTTOM,
        INFO_STREAM_TEXT_DETAIL_BOTTOM_WEATHERAPP, INFO_STREAM_DETAIL_RECOMMEND_WEATHERAPP,
        CALENDAR_ALMANAC_LANDINGPAGE, CALENDAR_CONSTELLATION_LANDINGPAGE,
        CALENDAR_FESTICAL_SOLARTERM_LANDINGPAGE, INFO_STREAM_TEXT_DETAIL_BOTTOM_CALENDAR_ALMANAC,
        INFO_STREAM_DETAIL_RECOMMEND_CALENDAR_ALMANAC,
        INFO_STREAM_TEXT_DETAIL_BOTTOM_CALENDAR_CONSTELLATION,
        INFO_STREAM_DETAIL_RECOMMEND_CALENDAR_CONSTELLATION,
        INFO_STREAM_TEXT_DETAIL_BOTTOM_CALENDAR_FESTICAL_SOLARTERM,
        INFO_STREAM_DETAIL_RECOMMEND_CALENDAR_FESTICAL_SOLARTERM,
    )

    fun getAreaCodePrefix(): String {
        val type = HiFeedManager.clientName
        return if (type == "honorSearch") {
            SEARCH_AREA_CODE_PRIFIX;
        } else {
            "";
        }
    }

    /**
     * 运营位code详情
     * key:areaCode  value:对应的AreaListJson
     */
    private val areaList = LinkedHashMap<String, AreaListJson>();

    /**
     * The map is cleared first, so when HiFeedManager returns no JSON the map stays empty.
     */
    private fun refreshConfigData() {
        areaList.clear();
        val configStr = HiFeedManager.getSpaceCodeFileAreaList();
        if (configStr != null) {
            Logger.i("---OperationManager HiFeed getConfig areaList success ");
            // A null parse result falls back to an empty list, which also leaves the map empty.
            val jsonConfigData: List<AreaListJson> = MoshiUtils.fromJson<List<AreaListJson>>(
                configStr,
                Types.newParameterizedType(
                    MutableList::class.java, AreaListJson::class.java
                )
            ) ?: ArrayList()
            val filterAreaList: MutableList<AreaListJson> = ArrayList()
            for (bean: AreaListJson in jsonConfigData) {
                if (FeedAreaCode.contains(bean.areaCode)) {
                    filterAreaList.add(bean);
                }
            }
            // Entries without an areaCode are dropped; when two entries share a code, the later
            // one replaces the earlier value.
            for (bean: AreaListJson in jsonConfigData) {
                val code = bean.areaCode
                if (code != null) {
                    areaList[code] = bean
                    Logger.d("---OperationManager", " configData: %s", bean)
                }
            }
            Logger.d("---OperationManager areaList: " + areaList.size);
        }
    }


    /**
     * clear area list
     */
    fun clear() {
        areaList.clear()
    }


    /**
     * Returns an empty list when the code is unknown or its entry has no spaceInfos, and null only
     * when something in the load, lookup or conversion throws.
     */
    fun getSpaceInfoList(code: String): List<SpaceInfo>? {
        var result: List<SpaceInfo>? = null
        try {
            // After setAreaList has run, even with null, an empty map is never reloaded here and
            // every code yields an empty list.
            if (areaList.isEmpty() && !hasBeenSet) {
                Logger.e("---OperationManager areaList has not been set refreshConfigData");
                refreshConfigData()
            }
            result = ArrayList<SpaceInfo>()
            if (areaList.containsKey(code)) {
                areaList[code]?.spaceInfos?.forEach {
                    result.add(it.toDomainModel())
                }
            } else {
                Logger.e("---OperationManager don't contain the area code:$code")
            }
        } catch (e: Throwable) {
            Logger.e("OperationManager getSpaceInfoList error=$e")
            result = null
        }

        return result;
    }

    /**
     * Set by setAreaList and never reset, not even by clear, so once raised it switches off the
     * fallback load in getSpaceInfoList.
     */
    private var hasBeenSet = false;

    /**
     *  由外部设置 area list
     */
    fun setAreaList(list: List<AreaListJson>?) {
        // The flag is raised before the emptiness check, so a null or empty list leaves the
        // current map untouched yet still blocks the fallback load.
        hasBeenSet = true;
        if (!list.isNullOrEmpty()) {
            // A non-empty list replaces the whole map, stored in list order, with a later
            // duplicate code overwriting the earlier entry.
            areaList.clear()
            for (bean: AreaListJson in list) {
                val code = bean.areaCode
                if (code != null) {
                    areaList[code] = bean
                    Logger.d("---OperationManager", " configData: %s", bean)
                }
            }
            Logger.i("---OperationManager areaList: " + areaList.size)
        }
    }

}
