package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base of the home hot search floor's presenter (HotSearchFloorAdapter through AdView): one row whose
 * binding the subclass creates (createBinding) and binds (updateViewHolder), with the floor's data
 * (floorData), the window attach / detach of its row (onViewAttached / onViewDetached) and the
 * exposure and visibility hooks the home page drives. Every hook does nothing unless overridden.
 */
abstract class BaseBindingAdapter(@JvmField val fastCreate: Boolean) : CardContent() {

    /** The floor's data (the hot list config the floor hands over). */
    @JvmField
    var floorData: Any? = null

    /** The exposure helpers of each activity, shared process-wide. */
    val sharedInstances: ExposureHelperManager
        get() = SharedInstances2.instance

    abstract fun createBinding(parent: ViewGroup): ViewBinding

    abstract fun updateViewHolder(holder: BindingViewHolder<*>, position: Int)

    /** A bind with payloads; the row is bound in full unless the subclass handles them. */
    open fun onBindPayloads(holder: BindingViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        updateViewHolder(holder, position)
    }

    open fun onViewAttached(holder: BindingViewHolder<*>) {}

    open fun onViewDetached(holder: BindingViewHolder<*>) {}

    /** The floor's code (0: none requested). */
    open fun getFloorCode(): Int = 0

    open fun getStyleCodeType(type: Int): Int = 0

    open fun getHotListConfig(): Any? = null

    /** The home list scrolled: the floor checks its exposure. */
    open fun onScrollJudge() {}

    /** The floor's exposure thresholds (time in ms, visible area in percent). */
    open fun onScrolled(exposureTime: Int, exposureAreaPercent: Int) {}

    /** The part of the screen covered above the list (search bar), left out of exposure. */
    open fun updateCoverRect(rect: Rect) {}

    open fun setFloorHidden(isHidden: Boolean) {}

    open fun showWithAnim() {}

    open fun pauseSlide() {}

    open fun onConfigurationChanged() {}

    open fun onVisible() {}

    open fun onInvisible() {}

    fun getContext(): Context = AppContextHolder2.getAppContext()

    fun getDimen(id: Int): Int = getContext().resources.getDimensionPixelSize(id)

    /** A value of the app's settings file (empty when unset). */
    fun getStringPref(key: String): String = SharePrefUtil.getStringPref(key) ?: ""

    fun setStringPref(key: String, value: String) = SharePrefUtil.putValue(value, key)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> =
        BindingViewHolder(createBinding(parent))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        updateViewHolder(holder as BindingViewHolder<*>, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        if (payloads.isEmpty()) {
            updateViewHolder(holder as BindingViewHolder<*>, position)
        } else {
            onBindPayloads(holder as BindingViewHolder<*>, position, payloads as MutableList<Any>)
        }
    }

    /** The floor is one row. */
    override fun getItemCount(): Int = 1
}
