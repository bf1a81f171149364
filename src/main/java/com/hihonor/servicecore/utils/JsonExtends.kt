package com.hihonor.servicecore.utils

import unnamed.MoshiProvider

/**
 * The object as JSON, through the adapter for Any (which writes a list or map by its interface type and any other
 * value by its own class); an empty string when Moshi writes null.
 */
fun Any.toJson(): String = MoshiProvider.moshi.adapter(Any::class.java).toJson(this) ?: ""
