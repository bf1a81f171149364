package unnamed

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * The activity or lifecycle owner behind a context, under the name views and adapters call;
 * hands on to ActivityUtils / LifecycleUtils, which hold the walk.
 */
object ContextUtils {
    @JvmStatic
    fun findActivity(context: Context?): Activity? = ActivityUtils.findActivity(context)

    @JvmStatic
    fun findLifecycleOwner(context: Context?): LifecycleOwner? = LifecycleUtils.findLifecycleOwner(context)

    @JvmStatic
    fun getLifecycleOwner(context: Context?): LifecycleOwner? = LifecycleUtils.findLifecycleOwner(context)
}
