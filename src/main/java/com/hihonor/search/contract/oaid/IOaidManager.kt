/*
 * Supplies an IOaidData holder; callers must handle a null result.
 */
package com.hihonor.search.contract.oaid

interface IOaidManager {
    fun getOaidData(): IOaidData?
}
