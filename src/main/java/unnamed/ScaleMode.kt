package unnamed

/**
 * How an image is scaled into its view (its caller: AppCardAdapter's image options,
 * LayoutCallback kind 15, set CROP into EffectParams.loadStyle; DEFAULT keeps Glide's own fit,
 * AppTaskFunction's preloads).
 */
enum class ScaleMode {
    CROP,
    DEFAULT,
}
