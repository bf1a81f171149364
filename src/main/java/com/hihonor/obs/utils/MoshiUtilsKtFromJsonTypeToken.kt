/*
 * Declares TypeToken<Any> as its supertype, so getType finds exactly one actual argument.
 */
package com.hihonor.obs.utils

internal class MoshiUtilsKtFromJsonTypeToken : TypeToken<Any>()
