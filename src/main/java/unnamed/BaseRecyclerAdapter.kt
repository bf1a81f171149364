package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter over view bindings: each row is a BindingViewHolder3 over the binding that
 * createBinding makes; a bind with payloads goes to bindPayloads, a full bind to bindItem, and the
 * row count is getRowCount. Written from its subclasses (AiHotWordAdapter, ThirdAppAdapter,
 * BaseCardAdapter).
 */
abstract class BaseRecyclerAdapter : RecyclerView.Adapter<BindingViewHolder3>() {

    abstract fun getRowCount(): Int

    abstract fun createBinding(parent: ViewGroup): ViewBinding

    abstract fun bindItem(holder: BindingViewHolder3, position: Int)

    open fun bindPayloads(holder: BindingViewHolder3, position: Int, payloads: MutableList<Any>) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int = getRowCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder3 =
        BindingViewHolder3(createBinding(parent))

    override fun onBindViewHolder(holder: BindingViewHolder3, position: Int) {
        bindItem(holder, position)
    }

    override fun onBindViewHolder(holder: BindingViewHolder3, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            bindItem(holder, position)
        } else {
            bindPayloads(holder, position, payloads)
        }
    }
}
