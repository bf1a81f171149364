/*
 * Strips every character outside ASCII a-z and A-Z from a fixed literal on each call and returns
 * the letters left.
 */
package com.hihonor.servicecore.utils

import java.util.regex.Pattern

/**
 * 过滤字符串中的非字母字符
 * 使用正则表达式 "[^a-zA-Z]" 匹配所有非字母字符并移除
 * @return 返回过滤后的字符串
 */
internal object HnFrameworkUtilsOtherE : () -> String {
    override fun invoke(): String {
        return Pattern.compile("[^a-zA-Z]")
            .matcher("&&--##E--m@@u--^^i--&&")
            .replaceAll("")
    }
}
