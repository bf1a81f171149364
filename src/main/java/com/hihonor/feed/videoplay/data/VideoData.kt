package com.hihonor.feed.videoplay.data

import java.io.Serializable
import androidx.databinding.BaseObservable

/**
 * Player-facing video model; observable through the data-binding BaseObservable and Serializable so it can be
 * passed between components.
 */
open class VideoData(
    open var title: String,
    open var vid: String,
    open var videoUrl: String,
    open var coverUrl: String,
) : BaseObservable(), Serializable
