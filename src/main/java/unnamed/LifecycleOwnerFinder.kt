@file:JvmName("LifecycleOwnerFinder")

package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * `findLifecycleOwner(context)` as the pages call it without a receiver (AiSoHomeActivity,
 * UniversalDownloadCardView, AssociateWordStrategy import unnamed.findLifecycleOwner): the owner
 * (activity) that context is or wraps, as LifecycleUtils.findLifecycleOwner finds it.
 */
fun findLifecycleOwner(context: Context?): LifecycleOwner? = LifecycleUtils.findLifecycleOwner(context)
