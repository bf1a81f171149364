package unnamed

/**
 * One answer floor's mind map (used by AiMindAdapter): the outline text its card shows, and
 * the exposure record of its mind-map button (reported apart from the card's own exposure).
 */
class ExposureTarget(val content: String) {
    val mindmapExposureCardData = ExposureTarget7()
}
