package com.hihonor.servicecore.utils

/**
 * The name HnFrameworkUtils reads its two built name parts under (Other.E, Other.W); each hands on
 * to the helper object that builds it.
 */
internal object Other {
    val E: String get() = HnFrameworkUtilsOtherE()
    val W: String get() = HnFrameworkUtilsOtherW()
}
