/*
 * Holds the default start indices, both "0", for HomeHotSearchV1Req.
 */
@file:JvmName("HomeHotSearchV1ReqKt")

package com.hihonor.search.feature.mainpage.data.remote.model

const val GAME_START_INDEX = "0"

const val APP_START_INDEX = "0"
