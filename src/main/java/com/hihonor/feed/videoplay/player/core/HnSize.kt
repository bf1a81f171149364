package com.hihonor.feed.videoplay.player.core

/**
 * 视频尺寸大小信息封装类
 *
 * @param width width from px
 * @param height 视频高度
 * @param rotationDegrees 旋转角度
 */
 class HnSize @JvmOverloads constructor(
    val width: Int = 0,
    val height: Int = 0,
    val rotationDegrees: Int = 0) {

    /**
     * Returns 0 when height is 0 to avoid division by zero; e.g. 1920x1080 gives about 1.78.
     * Rotation is not applied.
     */
    fun getRatio(): Float {
        return if (height != 0) width / height.toFloat() else 0F
    }

    override fun toString(): String {
        return "{" +
                "width=" + width +
                ", height=" + height +
                ", ratio=" + getRatio() +
                ", degrees=" + rotationDegrees +
                '}'
    }
}
