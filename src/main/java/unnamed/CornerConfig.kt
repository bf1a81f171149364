package unnamed

/**
 * The cards' corner helper under the name several files call it by (CornerConfig.applyCorner,
 * createPlaceholderDrawable ...): the same job as DrawableUtils, which holds those forms.
 */
typealias CornerConfig = DrawableUtils
