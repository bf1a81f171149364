package unnamed

/**
 * The request policy handed to ImageLoader3's long load form (the photo rows pass the default);
 * the loader reads none, so the default asks for nothing beyond the request itself.
 */
class ImagePolicy private constructor() {
    companion object {
        @JvmField
        val defaultPolicy = ImagePolicy()
    }
}
