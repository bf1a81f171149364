package com.hihonor.android.support.ui

import android.content.Context
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Lays out the feedback page's attachment thumbnails in wrapping rows (FeedbackActivity sets the
 * wrap and direction).
 */
class FileFlexboxLayoutManager(context: Context) : FlexboxLayoutManager(context)
