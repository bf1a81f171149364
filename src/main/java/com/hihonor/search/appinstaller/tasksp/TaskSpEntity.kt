/*
 * Moshi-serialized record for one task, in which moduleName, appType, pkgName and value are
 * required. Every other field is nullable with a null default, so JSON may leave it out. It nests
 * AutoOpenGameData, which has its own required tpId besides the optional tpId here.
 */
package com.hihonor.search.appinstaller.tasksp

import com.hihonor.search.appinstaller.entity.AdAppReport
import com.hihonor.search.appinstaller.entity.ReportUrlConfig
import com.hihonor.search.appinstaller.proxy.honorappmarket.dldstate.AutoOpenGameData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskSpEntity(
    val moduleName: String,
    val appType: String,
    val pkgName: String,
    val value: String,
    val reportUrlConfig: ReportUrlConfig? = null,
    val pkgChannel: Int? = null,
    val subChannel: String? = null,
    val adAppReport: AdAppReport? = null,
    val adRecommend: Boolean? = null,
    val reqId: String? = null ,
    val clickType:String? = null,
    val autoOpenGameData: AutoOpenGameData? = null,
    val dataFrom : String? = null,
    val changeIndex : String? = null,
    val secPkgName : String? = null,
    val introPic: String? = null,
    val isUpdate : String? = null,
    val tpId: String? = null
)
