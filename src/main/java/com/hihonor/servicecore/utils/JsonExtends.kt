package com.hihonor.servicecore.utils

import unnamed.MoshiProvider

/**
 * The object as JSON, through the adapter of its own class; an empty string when Moshi writes null.
 */
fun Any.toJson(): String = MoshiProvider.moshi.adapter(javaClass).toJson(this) ?: ""
