/*
 * Holds the web-search tab binding and gives each holder the ResultViewModel scoped to the hosting
 * context, so holders on one screen share one instance.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class GeneralTabWebSearchHolder(
    parent: ViewGroup
) : BindingViewHolder2<GeneralTabWebSearchBinding>(
    // the binding is inflated reflectively through its static inflate method
    GeneralTabWebSearchBinding::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType
    ).invoke(
        null,
        LayoutInflater.from(parent.context),
        parent.parent,
        false
    ) as GeneralTabWebSearchBinding
) {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * The context must be a ViewModelStoreOwner, such as the hosting activity; otherwise the cast
     * throws ClassCastException.
     */
    val viewModel: ResultViewModel = (parent.context as ViewModelStoreOwner).let {
        ViewModelProvider(it).get(ResultViewModel::class.java)
    }
}
