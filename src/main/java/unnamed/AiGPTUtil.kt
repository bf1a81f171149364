package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Names of the files the AI answer shares. */
object AiGPTUtil {

    /**
     * The file name of an answer's saved picture: "AISO_", the answer's model code (unless [excludeFamily] or it has
     * none) and the time, for example AISO_DEEPSEEK_20261216_063000.
     */
    fun getAISOShareFileName(excludeFamily: Boolean, llmCode: String): String {
        val time = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        return if (excludeFamily || llmCode.isBlank()) "AISO_$time" else "AISO_${llmCode}_$time"
    }
}
