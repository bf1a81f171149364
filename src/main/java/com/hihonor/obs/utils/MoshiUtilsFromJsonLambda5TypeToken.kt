/*
 * A subclass binding TypeToken to Any, so the inherited getType returns the Object class.
 */
package com.hihonor.obs.utils

internal class MoshiUtilsFromJsonLambda5TypeToken : TypeToken<Any>()
