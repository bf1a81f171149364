package unnamed

/** Log message building: a message tagged with the object it is about, and text/value pairs. */
object LogFormat {
    /** message followed by the object it concerns, e.g. "close silent=true [SessionImpl@1a2b]". */
    @JvmStatic
    fun describe(owner: Any?, message: StringBuilder): String =
        message.append(" [").append(owner).append(']').toString()

    @JvmStatic
    fun concat(text: String?, value: Any?, text2: String?, value2: Any?): String =
        StringBuilder().append(text).append(value).append(text2).append(value2).toString()
}
