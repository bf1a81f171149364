/*
 * Holds a setting entry made of cpCode, switchStatus, label and type, with value equality over all
 * four fields.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SettingCpBean(
    val cpCode :String? = null,
    var switchStatus : Int ? = 1,
    val label :String? = null,
    val type : Int? =0
    ){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingCpBean) return false

        if (cpCode != other.cpCode) return false
        if (switchStatus != other.switchStatus) return false
        if (label != other.label) return false
        if (type != other.type) return false

        return true
    }

    /**
     * With the defaults, SettingCpBean() hashes to 961: 0 for the null cpCode, 31*0+1 for
     * switchStatus, 31*1+0 for label, then 31*31+0 for type. switchStatus is a var, so this value
     * changes when it is reassigned.
     */
    override fun hashCode(): Int {
        var result = cpCode?.hashCode() ?: 0
        result = 31 * result + (switchStatus?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SettingCpBean(cpCode=$cpCode, switchStatus=$switchStatus, label=$label, type=$type)"
    }
}
