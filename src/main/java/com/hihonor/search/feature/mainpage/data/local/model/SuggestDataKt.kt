/*
 * Named Long suggestion type codes, exposed to Java through the SuggestDataKt class.
 */
@file:JvmName("SuggestDataKt")

package com.hihonor.search.feature.mainpage.data.local.model

const val APP_SUG_TYPE_BRAIN = 0L

const val APP_SUG_TYPE_AD = 1L

const val APP_SUG_TYPE_LOCAL = 3L

const val APP_SUG_TYPE_AD_GOOGLE = 4L
