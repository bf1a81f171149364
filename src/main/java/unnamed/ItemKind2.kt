package unnamed

/**
 * Which corners of a photo thumbnail are rounded (PhotosResultView hands it to PhotoThumbnailLoader
 * and on to the image's corner transforms): ALL rounds every corner.
 */
enum class ItemKind2 {
    ALL
}
