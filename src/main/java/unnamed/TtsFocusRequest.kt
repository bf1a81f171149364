package unnamed

/** Posted on "hn_search_voice_focus": speech starts (isPlay) or stops. */
class TtsFocusRequest(@JvmField val isPlay: Boolean)
