package unnamed

/**
 * The event_type values of the dialog reports (event 881301162): the tree's reports send "1" for an
 * exposure and "0" for a tap, so both the close and the download button of the AI POI card's map
 * download dialog report a tap.
 */
object ExposureEventType {
    const val TYPE_CLICK = "0"
    const val TYPE_CLOSE = "0"
}
