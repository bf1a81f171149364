package unnamed

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list holder over a view binding. While attached to the window (the adapter calls onAttached /
 * onDetached) it follows the lifecycle of the page that shows it and passes it on to the hooks:
 * start, resume, pause, stop and destroy. bind() / unbind() wrap onBind() / onUnbind().
 */
open class BindingViewHolder2<VB : ViewBinding>(val binding: VB) :
    RecyclerView.ViewHolder(binding.root), DefaultLifecycleObserver {

    val context: Context
        get() = itemView.context

    private var lifecycleOwner: LifecycleOwner? = null

    /** The holder's inner list, for holders that show one. */
    open fun getRecyclerView(): RecyclerView? = null

    open fun bind() {
        onBind()
    }

    open fun unbind() {
        onUnbind()
    }

    open fun onBind() {}

    open fun onUnbind() {}

    open fun onRecycled() {}

    open fun bindClicks() {}

    open fun initListeners() {}

    open fun onViewAttached() {}

    fun onAttached() {
        val owner = itemView.findViewTreeLifecycleOwner()
        if (owner !== lifecycleOwner) {
            lifecycleOwner?.lifecycle?.removeObserver(this)
            lifecycleOwner = owner
            owner?.lifecycle?.addObserver(this)
        }
        onViewAttached()
    }

    open fun onDetached() {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = null
    }

    override fun onStart(owner: LifecycleOwner) = onLifecycleStart()

    override fun onResume(owner: LifecycleOwner) {
        onResume()
        onPageResumed()
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause()
        onPagePaused()
    }

    override fun onStop(owner: LifecycleOwner) {
        onStop()
        onLifecycleStop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onDetached()
        onLifecycleDestroy()
    }

    open fun onLifecycleStart() {}

    open fun onResume() {}

    open fun onPageResumed() {}

    open fun onPause() {}

    open fun onPagePaused() {}

    open fun onStop() {}

    open fun onLifecycleStop() {}

    open fun onLifecycleDestroy() {}
}
