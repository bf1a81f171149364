/*
 * Cuts text on character and sentence boundaries: one function finds a first-segment length capped
 * at 150 chars, the other builds a sentence list on the IO dispatcher.
 */
package unnamed

import java.text.BreakIterator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TextSegmenter {
    private const val MAX_CHAR_COUNT = 150

    /** 句子边界匹配规则：
     * - `(?<=[。？！])`：在中文句末标点后切割
     * - `(?<=[.!?])(?![\w/])`：英文句末标点后切割，但跳过 "3.0"、"a.b" 等非句末场景
     */
    private val SENTENCE_BOUNDARY = "(?<=[。？！])|(?<=[.!?])(?![\\w/])".toRegex()

    /**
     * 返回不超过 [MAX_CHAR_COUNT] 的字符边界位置，文本不足 [MAX_CHAR_COUNT] 个字符时返回其长度
     */
    fun firstSegmentLength(text: String): Int {
        if (text.isEmpty()) return 0
        val breaker = BreakIterator.getCharacterInstance().apply { setText(text) }
        // Example: 200 ASCII chars give 150; 100 chars give DONE, so 100; 150 two-char emoji give
        // 300, which preceding pulls back to 148.
        val boundary = breaker.next(MAX_CHAR_COUNT)
        val result =
            if (boundary == BreakIterator.DONE)
                text.length
            else
                if (boundary > MAX_CHAR_COUNT)
                    breaker.preceding(MAX_CHAR_COUNT)
                else
                    boundary
        return result.coerceIn(0, text.length)
    }

    /**
     * 将完整文本拆分为句子列表
     * 注意：结果列表可能为空，需做容错处理
     */
    suspend fun splitSentences(text: String): ArrayList<String> {
        val result = ArrayList<String>()

        withContext(Dispatchers.IO) {
            SENTENCE_BOUNDARY.split(text).forEach {
                // Kotlin's split keeps the empty piece after a final "!" or "。", and that piece is
                // dropped here.
                if (it.isEmpty()) return@forEach
                result.add(it)
            }
        }

        return result
    }
}
