package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter over view bindings: each row is a BindingViewHolder3 over the binding that
 * createBinding makes; a bind with payloads goes to bindPayloads, a full bind to bindItem, and the
 * row count is getRowCount (or getItemCount where a subclass answers that directly). Used by
 * its subclasses (AiHotWordAdapter, ThirdAppAdapter, BaseCardAdapter and the AI answer page's card
 * adapters over it: AiHintAdapter, AiServiceFloorAdapter, AisoPoiAdapter, AisoReferencesAdapter,
 * AiReferenceAdapter, HomeDeclarationViewHolderAdapter). The card adapters' own names for the same
 * steps (onCreateViewHolder(parent), convert, onBindViewHolderPayloads, getViewType) point here.
 */
abstract class BaseRecyclerAdapter : RecyclerView.Adapter<BindingViewHolder3>() {

    open fun getRowCount(): Int = 0

    abstract fun createBinding(parent: ViewGroup): ViewBinding

    abstract fun bindItem(holder: BindingViewHolder3, position: Int)

    open fun bindPayloads(holder: BindingViewHolder3, position: Int, payloads: MutableList<Any>) {
        bindItem(holder, position)
    }

    /** The one view type of the adapter's rows (a card adapter shows one kind of row). */
    open fun getItemViewType(): Int = 0

    /** The page that shows the card is gone: subclasses drop their observers. */
    open fun onDestroy() {
    }

    override fun getItemCount(): Int = getRowCount()

    override fun getItemViewType(position: Int): Int = getItemViewType()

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
