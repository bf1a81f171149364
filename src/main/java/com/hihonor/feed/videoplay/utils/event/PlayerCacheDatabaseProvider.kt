package com.hihonor.feed.videoplay.utils.event

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider

/**
 * Adds no behaviour to StandaloneDatabaseProvider, only a distinct type.
 */
class PlayerCacheDatabaseProvider(context: Context) : StandaloneDatabaseProvider(context)
