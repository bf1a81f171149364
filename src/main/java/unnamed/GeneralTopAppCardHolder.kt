/*
 * Shows the top app card in general results. The row binding is inflated by reflection. Click
 * handlers are attached only when the icon card is both supported and switched on, and they share
 * the activity's ResultViewModel. A static check decides from device state alone whether ads can
 * show.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Method

class GeneralTopAppCardHolder(
    val compStyle: String,
    parent: ViewGroup
) : BindingViewHolder2<TopAppCardIconBinding>(inflateBinding(parent)) {

    /**
     * Computed once, when the holder is created, so later changes to the switch do not affect this
     * holder.
     */
    val showIcon = ProductConfig.isIconCardSupported() && IconCardSwitch.isEnabled()
    var pendingTitle: String? = null

    companion object {
        const val TYPE_GENERAL = 0

        // 通过反射调用绑定类的 inflate 方法
        private fun inflateBinding(parent: ViewGroup): TopAppCardIconBinding {
            val inflater = LayoutInflater.from(parent.context)
            val method: Method = TopAppCardIconBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            // Layout params are taken from the parent's parent, and attachToParent is false, so
            // the view is not attached here.
            return method.invoke(null, inflater, parent.parent, false) as TopAppCardIconBinding
        }

        @JvmStatic
        fun canShowAds(holder: GeneralTopAppCardHolder): Boolean {
            with(holder) {
                // This local showIcon hides the holder's property, and the result depends only on
                // device state. For example, a large screen with split screen off, outside desktop
                // mode, yields true.
                val showIcon = (DeviceUtil2.isLargeScreen() && !DeviceUtil2.isSplitScreenEnabled) || DeviceUtil2.isPadPortrait()
                val canShowAds = showIcon && !DeviceUtil2.isDesktopMode()

                return canShowAds
            }

        }
    }

    override fun getRecyclerView(): RecyclerView = binding.appRecyclerView

    override fun bindClicks() {
        val activity = ActivityUtils.findActivity(binding.appRecyclerView.context)
        // The cast fails unless the context resolves to a ViewModelStoreOwner activity.
        val viewModel = ViewModelProvider(activity as ViewModelStoreOwner)[ResultViewModel::class.java]

        // Without the icon card, neither layout gets a click listener.
        if (showIcon) {
            binding.moreLayout.setOnClickListener(ClickHandler5(11, viewModel, this))
            binding.titleLayout.setOnClickListener(ItemClickDispatcher(this, 28))
        }
    }
}
