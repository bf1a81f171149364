/*
 * Provides a fragment's view binding as a read-only property by calling the binding class's static
 * bind(View) through reflection on the fragment's view and caching the result. The first read also
 * registers BindingLifecycleCallbacks on the parent fragment manager.
 */
package unnamed


import android.view.View
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicBoolean
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    bindingClass: Class<T>
) : ReadOnlyProperty<Fragment, T> {
    val bindMethod = bindingClass.getMethod("bind", View::class.java)
    var binding: T? = null
    /**
     * Flipped with getAndSet, so the callbacks are registered at most once per delegate, even when
     * binding is null again on a later read.
     */
    val bound = AtomicBoolean(false)

    fun getBinding(
        thisRef: Fragment,
        property: KProperty<*>
    ): T {
        if (binding == null) {
            if (!bound.getAndSet(true)) {
                val parentFragmentManager = thisRef.parentFragmentManager
                parentFragmentManager.registerFragmentLifecycleCallbacks(
                    BindingLifecycleCallbacks(thisRef, this, parentFragmentManager),
                    /* recursive = */ false
                )
            }

            @Suppress("UNCHECKED_CAST")
            binding = bindMethod.invoke(null, thisRef.view) as T
        }

        return binding!!
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = getBinding(thisRef, property)

}
