package com.hihonor.feed.ui.newsdetailpage

import android.os.ParcelFileDescriptor

import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.net.model.BizStrategyiesJson
import com.hihonor.feed.net.model.ExperimentJson
import com.hihonor.feed.net.model.InfoIdJson


/**
 * 详情页参数
 * @property data 内容条目
 * @property categoryId 频道id
 * @property fromInfoId 点击条目的上个元服务推荐信息（如dailyRead）
 * @property reportFrom 来源
 * @property isVitalNews 是否为轰动时刻点
 * @property pair 曝光信息
 * @property viewType 模板样式
 * @param channel 频道id
 *
 */
data class DetailParams(
    val data: InfoStream,
    val callPosition: String,
    val categoryId: String,
    val fromInfoId: InfoIdJson? = null,
    val reportFrom: String,
    val isVitalNews: Boolean = false,
    var pair: Pair<String, String>,
    val viewType: String? = null,
    val extraCpId: String? = null,
    val channel: String = "",
    val sessionStartMode: String,
    val bizStrategy: BizStrategyiesJson? = null,
    val experiment: ExperimentJson? = null,
    val categoryVersion: Long? = null, // 气泡版本号
    val bizStrategiesDigest: String? = null, // 气泡版本摘要
    val sceneCode: String = "honorBoard",
    val needQuestionnaireCount: Boolean = false, // 问卷扩展字段
    val fileDescriptor: ParcelFileDescriptor? = null,
    val isDrawDisplayView: Boolean = false
)
