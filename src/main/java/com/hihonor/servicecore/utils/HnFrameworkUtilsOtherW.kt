/*
 * Invoke removes every non-ASCII-letter character from its own fixed literal and returns the
 * remaining letters.
 */
package com.hihonor.servicecore.utils

import java.util.regex.Pattern

/**
 * 移除字符串中的非字母字符后返回
 */
internal object HnFrameworkUtilsOtherW : () -> String {
    override fun invoke(): String {
        return Pattern.compile("[^a-zA-Z]")
            .matcher("&&--m@@H--^^w--&&")
            .replaceAll("")
    }
}
