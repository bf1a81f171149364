/*
 * Base list adapter whose create and bind steps cast this to PresetPermissionAdapter and branch on
 * that adapter's viewType property, which is separate from the viewType parameter. In mode 0 the
 * rows are PermissionItem values shown in a head layout or a regular layout. In any other mode the
 * rows are plain strings shown in privacy-change rows. Every created holder routes focus, click
 * and long-click events to the item methods below.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hihonor.search.R
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation

abstract class BindingListAdapter<T : Any>(
    var context: Context?,
    diffCallback: DiffItemCallback<T>,
) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // A null context is filled from the first parent seen and then kept for later holders.
        if (context == null) {
            context = parent.context
        }
        // Only a PresetPermissionAdapter instance passes this cast, and the mode read here must
        // match the one read in onBindViewHolder for the binding casts there to hold.
        val d: ViewBinding = when ((this as PresetPermissionAdapter).viewType) {
            0 -> {
                // In mode 0, a view type equal to the head layout's resource id gives the head
                // binding; any other value gives the item binding.
                if (viewType ==  R.layout.prpr_adapter_preset_permission_head) {
                    PresetPermissionHeadBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                } else {
                    PrprAdapterPresetPermissonItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                }

            }

            else -> {
                PrivacyChangeDialogItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            }
        }

        val vh = DataBindingViewHolder(d)
        // The listeners receive the holder rather than a position captured now, so they see the
        // holder as it is when the event fires.
        vh.itemView.setOnFocusChangeListener { v, hasFocus ->
            this.itemFocusChange(vh,  hasFocus)
        }
        vh.itemView.setOnClickListener   { v->
            itemClick(vh)
        }
        vh.itemView.setOnLongClickListener {  v ->
            itemLongClick(vh)
        }
        return vh
    }

    // The item listeners' bodies (FocusDispatcher kind 0, LongClickHandler case 0): focus and click
    // change nothing, and a long click is not consumed.
    fun itemFocusChange(holder: DataBindingViewHolder<*>, hasFocus: Boolean) {}

    fun itemClick(holder: DataBindingViewHolder<*>) {}

    fun itemLongClick(holder: DataBindingViewHolder<*>): Boolean = false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Tags the row for the instrumentation agent before the item is bound.
        NBSActionInstrumentation.setRowTagForList(holder,position)
        val ci = holder as DataBindingViewHolder<*>
        val item = getItem(position)
        when ((this as PresetPermissionAdapter).viewType) {
            0 -> {
                // In mode 0 each item must be a PermissionItem. In either row layout, labelContent
                // fills the title view and changeContent the content view; a binding of any other
                // type is left as it is.
                item as PermissionItem
                val content = item.changeContent
                val title = item.labelContent

                when (val binding = ci.binding) {
                    is PrprAdapterPresetPermissonItemBinding -> {
                        binding.title.text = title
                        binding.content.text = content
                    }

                    is PresetPermissionHeadBinding -> {
                        binding.permissionSubtitleTitle.text = title
                        binding.permissionSubtitle.text = content
                    }
                }
            }

            else -> {
                // Outside mode 0 the items must be strings, and the holder must carry the
                // privacy-change binding that onCreateViewHolder inflates for this mode.
                item as String
                val binding = ci.binding as PrivacyChangeDialogItemBinding
                binding.changeNoticeContent.text = item
            }
        }

    }
}
