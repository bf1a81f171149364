package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/** Coroutine scopes of the page parts the holders work for (HotAppViewHolder's install-state collector). */
object CoroutineHelper {

    /** The scope of the fragment's view while it has one; null without a fragment or a view. */
    @JvmStatic
    fun lifecycleScopeOf(fragment: Fragment?): LifecycleCoroutineScope? =
        fragment?.viewLifecycleOwnerLiveData?.value?.lifecycleScope
}
