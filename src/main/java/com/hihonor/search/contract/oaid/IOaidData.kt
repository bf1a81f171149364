/*
 * Contract exposing two OAID string values through separate getters.
 */
package com.hihonor.search.contract.oaid

interface IOaidData {
    fun hwOaid(): String
    fun honorOaid(): String
}
