package unnamed

/**
 * One row of an AI video's chapter timeline (its callers: MarkdownVideoLayout builds the rows,
 * AiVideoTimelineAdapter / TitleViewHolder show them, AiVideoHolder, FeedClickListener, PlayerEventHandler and
 * DispatchingListener select and seek). A row made with a title is a chapter row (view type 1) that starts [seek]
 * seconds into the video; a row made with a null title is the spacer between two chapters (view type 0).
 */
class TimelineItem(type: String?, seek: Long, num: Int) {
    @JvmField val title: String? = type

    /** 1 for a chapter row, 0 for a spacer; the adapter's view type. */
    @JvmField val type: Int = if (type == null) 0 else 1

    @JvmField val viewType: Int = this.type

    @JvmField val number: Int = num

    @JvmField val startSecs: Long = seek

    @JvmField val timeSeconds: Long = seek

    @JvmField val timeMs: Long = seek * 1000

    @JvmField var selected: Boolean = false

    override fun toString(): String = "TimelineItem(title=$title, seek=$startSecs, num=$number, selected=$selected)"
}
