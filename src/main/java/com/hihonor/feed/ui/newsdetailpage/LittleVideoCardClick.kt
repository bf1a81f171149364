package com.hihonor.feed.ui.newsdetailpage

import android.content.Intent
import android.content.Context
import com.hihonor.feed.net.model.InfosJson
import kotlin.jvm.functions.Function11

/**
 * The little video card click param.
 *
 * @property context the context of the click.
 * @property item the clicked item.
 * @property parentPosition the position of the parent card.
 * @property position the position of the clicked item.
 * @property categoryDrawId the category draw id.
 * @property categoryVersion the category version.
 * @property categoryDrawVersion the category draw version.
 * @property sceneCode the scene code.
 * @property action the action to run for the little video card click.
 */
data class LittleVideoCardClick(
    val context: Context,
    val item: InfosJson,
    val parentPosition: Int,
    val position: Int,
    val categoryDrawId: String,
    val categoryVersion: Long?,
    val categoryDrawVersion: Long?,
    val sceneCode: String,
    val action: (Intent) -> Unit,
)
