package unnamed

import android.content.Context
import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds the page context that CrossLocalAiProcessor hands to its AI search tasks (used by
 * that caller): weakly, so a task that outlives its page does not keep the page alive. The int is
 * the caller's kind number; it selects nothing here.
 */
class SafeContextDelegate(kind: Int) : ReadWriteProperty<Any?, Context?> {

    private var ref: WeakReference<Context>? = null

    /** The held context, or null once it is gone. */
    val context: Context?
        get() = ref?.get()

    override fun getValue(thisRef: Any?, property: KProperty<*>): Context? = context

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Context?) {
        ref = value?.let { WeakReference(it) }
    }
}
