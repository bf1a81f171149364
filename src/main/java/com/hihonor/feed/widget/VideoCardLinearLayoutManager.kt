package com.hihonor.feed.widget

import android.content.Context

/** The layout of the horizontal little-video card row in the feed list. */
class VideoCardLinearLayoutManager(context: Context) : WrapContentLinearLayoutManager(context)
