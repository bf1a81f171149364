/*
 * Holds guide configuration read from JSON by Moshi's generated adapters, split into a settings
 * section, an activation page section and an associate page section. Each section is a set of
 * optional GuideConfigItem entries plus a bizId. Each item carries a style code matched against
 * the outer constants, display text and images, and mutable showState and isExposure fields that
 * callers update as the guide advances. Every property has a default, so absent keys give null or
 * the initial state.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses these property names as JSON keys, so renaming a property changes
 * which key it reads.
 */
@Keep
@JsonClass(generateAdapter = true)
data class GuideConfig(
    val searchConfig: SettingCfg? = null,
    val activatePage: ActivatePage? = null,
    val associatePage: AssociatePage? = null
) {
    /**
     * Prints each section through its own data-class toString.
     */
    override fun toString(): String {
        return "GuideConfig(settingCfg=$searchConfig, activatePage=$activatePage, associate=$associatePage)"
    }

    /**
     * A section or item missing from the JSON reads as null, so callers check before use.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class SettingCfg(
        //搜索积分
        var cfgPoints: GuideConfigItem? = null,
        //搜索引擎
        var searchEngine: GuideConfigItem? = null,
        //搜索范围
        var searchScope: GuideConfigItem? = null,
        //下载管理
        var downloadManage: GuideConfigItem? = null,
        //推荐资讯
        var smartRecommend: GuideConfigItem? = null,
        //检查更新
        var checkUpdate: GuideConfigItem? = null,
        //关于设置菜单
        var aboutMenu: GuideConfigItem? = null,
        //后台指定的数据id，后台管理
        val bizId: String? = null,
    )

    @Keep
    @JsonClass(generateAdapter = true)
    data class ActivatePage(
        //搜索框引导
        var searchInput: GuideConfigItem? = null,
        //黑词弹窗引导
        var darkWord: GuideConfigItem? = null,
        //新功能体验引导
        var newFunc: GuideConfigItem? = null,
        //清理历史记录红点，标签气泡引导
        var seeMoreRedDot: GuideConfigItem? = null,
        //后台指定的数据id，后台管理
        val bizId: String? = null,
    )

    @Keep
    @JsonClass(generateAdapter = true)
    data class AssociatePage(
        //ai搜索
        var aiSearch: GuideConfigItem? = null,
        //后台指定的数据id，后台管理
        val bizId: String? = null,
    )

    @Keep
    @JsonClass(generateAdapter = true)
    data class GuideConfigItem(
        //气泡：bubble
        //角标：corner_mark
        //半屏弹窗：half_screen_popover
        //彩色标题：colorful_font
        val styleCode: String? = null,
        // 气泡引导-标题，半屏弹窗-标题
        val title: String? = null,
        //气泡引导-文案，半屏弹窗-内容
        val content: String? = null,
        //半屏弹窗-轮播图
        val picUrl: List<String>? = null,
        ////0:未展示；1：已展示，还需要下一个阶段才可以展示；2：已完成
        var showState: Int= SHOW_STATE_UN_EXPOSE,
        ////已展示状态列表
         val shownList: List<Int> = mutableListOf(),
        //当前界曝光
        var isExposure:Boolean=false,
        //需要显示即时热搜红点的热词,null：不命中
        val redDotHotList: List<String>? = null
    ) {
        /**
         * Leaves out title, content, picUrl and shownList.
         */
        override fun toString(): String {
            return "GuideConfigItem(styleCode=$styleCode, shownState=$showState, isExposure=$isExposure)," +
                    "redDotHotList=$redDotHotList)"
        }

        companion object {
            //0:未展示；1：已展示，还需要下一个阶段才可以展示；2：已完成
            const val SHOW_STATE_UN_EXPOSE = 0
            const val SHOW_STATE_EXPOSED = 1
            const val SHOW_STATE_DONE = 2
        }
    }

    /**
     * Possible values of GuideConfigItem.styleCode; a null or unknown code matches none of them.
     */
    companion object {
        const val GUIDE_STYLE_BUBBLE = "bubble"
        const val GUIDE_STYLE_CORNER_MARK = "corner_mark"
        const val GUIDE_STYLE_DIALOG = "half_screen_popover"
        const val GUIDE_STYLE_COLORFUL_FONT = "colorful_font"
    }
}
