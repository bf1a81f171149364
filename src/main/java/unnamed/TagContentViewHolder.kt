/*
 * Hosts a ViewPager2 in a recycled list cell, inflating its binding by reflection and giving the
 * pager a 20 dp margin between pages. bind and onDetached pair registration and removal of one
 * page-change callback per holder, so repeated binds leave a single registration. unbind only
 * clears the adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager2.widget.MarginPageTransformer
import com.hihonor.search.utils.LogUtils

class TagContentViewHolder(parent: ViewGroup, vm: ResultViewModel) :
    BindingViewHolder2<TagContentBinding>(
        // The binding's static inflate method is looked up and called by reflection
        TagContentBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).invoke(null, LayoutInflater.from(parent.context), parent.parent, false)
                as TagContentBinding
    ) {
    val viewModel = vm
    /**
     * by lazy keeps one callback instance for this holder. That matters because unregistering only
     * removes the same instance that was registered.
     */
    val pageChangeCallback by lazy {
        TagPageChangeCallback()
    }

    override fun bind() {
        binding.pager.apply {
            val paddingPx = ScreenUtils.dpToPx(context, 20f)
            val marginTransformer = MarginPageTransformer(paddingPx)
            setPageTransformer(marginTransformer)

            // Any earlier registration is removed first; the callback is unregistered in
            // onDetached, not in unbind.
            unregisterOnPageChangeCallback(pageChangeCallback)
            registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    override fun unbind() {
        // A failure while clearing the adapter is only logged, so super.unbind still runs.
        runCatching {
            binding.pager.adapter = null
        }.onFailure {
            LogUtils.e(it)
        }
        super.unbind()
    }

    override fun onDetached() {
        super.onDetached()
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    companion object {
        const val TYPE_ID = 0
    }
}
