package com.hihonor.feed.videoplay.utils.event

import android.content.Context
import unnamed.DatabaseProvider2

/**
 * Adds no behaviour to DatabaseProvider2, only a distinct type.
 */
class PlayerCacheDatabaseProvider(context: Context) : DatabaseProvider2(context)
