/*
 * Bundles what a dislike or report action on a feed item needs: item identifiers, dislike reasons,
 * content-type flags, tab and position context, and a callback taking a Boolean. Only constructor
 * fields without defaults must be given; the rest default to null, false or an empty string.
 */
package com.hihonor.feed.ui.base

import com.hihonor.feed.net.model.DislikeReasonsJson
import com.hihonor.feed.net.model.InfoIdJson
import java.io.Serializable

data class DislikeAndReport(
        val categoryId: String,
        val uniqueId: String?,
        val reportFrom: String?,
        val infoId: InfoIdJson?,
        val cpId: String?,
        val dislikeReasons: List<DislikeReasonsJson>?,
        val infoClass: String?,
        val shareUrl: String? = null,

        val isVitalNews:Boolean = false,
        val isLittleVideo:Boolean = false,
        val isMixVideo:Boolean = false,
        val isPictureTextAd:Boolean = false,

        val sessionStartMode: String,
        val title: String? = "",
        val topTabName: String? = "",
        val topTabPos: Int?=null,
        val fromResourceId: String? = "",
        val fromResourceTitle: String? = "",
        val position: Int?=null,
        val repoInfo: String? = "",
        val fromCpId: String? ="",
        val tpId :String? = "",
        val tpName :String? = "",
        val subTabName :String? = "",
        val subTabId: String? = "",
        val actionCallback: (Boolean) -> Unit,
): Serializable
