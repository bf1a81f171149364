/*
 * A TypeToken subclass that fixes its type argument as Map<String, String>.
 */
package com.hihonor.search.tracker.core

import com.hihonor.search.utils.TypeToken

internal class DataToLogMapTypeToken : TypeToken<Map<String, String>>()
