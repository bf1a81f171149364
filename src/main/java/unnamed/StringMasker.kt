package unnamed

/**
 * Masks a value for the log: the first character stays, every other one becomes '*'.
 */
object StringMasker {
    @JvmStatic
    fun mask(bytes: ByteArray): String {
        val text = String(bytes, Charsets.UTF_8)
        if (text.length <= 1) return text
        return text.first() + "*".repeat(text.length - 1)
    }
}
