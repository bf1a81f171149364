package unnamed

/**
 * How MatchHighLightView shortens a highlighted line that does not fit: AUTO keeps the first
 * highlight in view, END cuts the end of the line.
 */
enum class EllipsizeType {
    AUTO,
    END,
}
