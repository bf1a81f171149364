package unnamed

import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * The disk cache strategies image loads name, as Glide's DiskCacheStrategy: a local file's source
 * already lies on disk, so only the decoded, transformed result is cached.
 */
object ImageCacheStrategy {
    @JvmField
    val LOCAL: DiskCacheStrategy = DiskCacheStrategy.RESOURCE
}
