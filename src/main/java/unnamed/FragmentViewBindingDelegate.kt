package unnamed


import android.view.View
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicBoolean
import androidx.viewbinding.ViewBinding

class FragmentViewBindingDelegate(
    bindingClass: Class<*>
) : PropertyDelegate<Any?, Any?> {
    val bindMethod = bindingClass.getMethod("bind", View::class.java)
    var binding: ViewBinding? = null
    val bound = AtomicBoolean(false)

    fun getBinding(
        thisRef: Fragment,
        property: AppStateItem
    ): ViewBinding {
        if (binding == null) {
            // The lifecycle callback is registered once per delegate, even if the binding is
            // rebuilt later.
            if (!bound.getAndSet(true)) {
                val parentFragmentManager = thisRef.parentFragmentManager
                parentFragmentManager.registerFragmentLifecycleCallbacks(
                    BindingLifecycleCallbacks(thisRef, this, parentFragmentManager),
                    /* recursive = */ false
                )
            }

            // Binds the fragment's current view through the static bind(View) method; this needs
            // the view to exist.
            binding = bindMethod.invoke(null, thisRef.view) as ViewBinding
        }

        return binding!!
    }

    override fun getValue(thisRef: Any?, property: AppStateItem): Any? {
        // This accessor always throws; getBinding is the path that yields a value.
        throw NullPointerException()
    }

}
