package unnamed

/**
 * Builds the image models of local icons that LocalUriModelLoader reads: "type://data/flag", where
 * type is "pms" (data: an installed package name) or "base64" (data: the image bytes in Base64),
 * and flag (the last path segment, "true" or "false") is the fetcher's isCutBlank.
 */
class ImageUrlBuilder private constructor() {

    fun build(type: String, data: String, isCutBlank: Boolean): String = "$type://$data/$isCutBlank"

    companion object {
        @JvmStatic
        val instance = ImageUrlBuilder()
    }
}
