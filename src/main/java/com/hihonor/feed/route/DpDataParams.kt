/*
 * Serializable set of item fields that callers read; only infoClass is non-null.
 */
package com.hihonor.feed.route

import java.io.Serializable

interface DpDataParams : Serializable {
    fun channel(): String?
    fun channelSource(): Int?
    fun extInfo(): String?
    fun honorInfoId(): String?
    fun infoClass(): String
    fun isMixVideo(): Int?
}
