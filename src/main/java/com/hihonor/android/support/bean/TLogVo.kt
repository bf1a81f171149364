/*
 * Immutable problem description with its occurrence time, Java-serializable as one value.
 */
package com.hihonor.android.support.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TLogVo(
    /*问题描述*/
    val problemDesc: String,
    /*发生时间*/
    val occurredTime : Long
) :Serializable
