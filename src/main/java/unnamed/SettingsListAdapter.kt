/*
 * Lists settings rows of two kinds in one RecyclerView. EnhancedServiceAppBean items get the
 * switch-and-icon layout; every other item, and any position out of range, gets the permission
 * layout. getItemViewType and onCreateViewHolder choose the binding, and onBindViewHolder fills a
 * row only when both the binding and the data have the expected types. Switch changes and row taps
 * are passed on through CheckedChangeListener and ClickHandler5, which are built with this
 * adapter; the scopeA and scopeB fields are set from outside.
 */
package unnamed

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation

class SettingsListAdapter(data: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The passed list itself is kept, so changes to it appear only after the adapter is notified.
     */
    val items: List<Any> = data

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int) = if (items.getOrNull(position) is EnhancedServiceAppBean) TYPE_SWITCH else TYPE_PERMISSION

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        (holder as BindingViewHolder3).run {
            // A null item binds nothing. When the binding and data types do not match, neither
            // branch runs and the row keeps its recycled content.
            val data = items.getOrNull(position) as BaseCounter?
            data?.let {
                val b = binding
                when {
                    b is ItemSwitchAndIconBinding && data is EnhancedServiceAppBean -> b.run {
                        icon.setImageDrawable(data.icon)
                        titleText.text = data.title
                        // The old listener is cleared before isChecked is set from the data, so
                        // restoring the state does not fire the previous row's callback.
                        switchWidget.setOnCheckedChangeListener(null)
                        switchWidget.isChecked = data.enabled
                        root.run {
                            setOnClickListener(ClickHandler5(7, this@SettingsListAdapter, data))
                            // The whole service row is shown only when the bean has a non-empty
                            // desc.
                            visibility = if (!data.desc.isNullOrEmpty()) View.VISIBLE else View.GONE
                        }
                        // The new listener captures this row's position, and it is added only
                        // after the checked state is restored.
                        switchWidget.setOnCheckedChangeListener(CheckedChangeListener(this@SettingsListAdapter, position, 0))
                    }
                    b is ItemYoyoAiAuthSwitchBinding && data is PermissionItem -> b.run {
                        // Every row except the first gets a spacer above it.
                        space.visibility = if (position != 0) View.VISIBLE else View.GONE
                        // All three texts are hidden first, so a recycled view shows none of the
                        // previous item's text; each is shown again only if its own value is
                        // non-empty.
                        title.visibility = View.GONE
                        desc.visibility = View.GONE
                        hiddenDesc.visibility = View.GONE
                        // The title and its switch are set up only when the title is non-empty;
                        // otherwise the title stays hidden and the switch keeps its recycled state.
                        data.title?.takeIf { it.isNotEmpty() }?.let { text ->
                            title.run {
                                visibility = View.VISIBLE
                                this.text = text
                            }
                            swBtn.run {
                                visibility = if (data.showSwitch) View.VISIBLE else View.GONE
                                setOnCheckedChangeListener(CheckedChangeListener(this@SettingsListAdapter, position, 1))
                            }
                            // When the list holds a single item, the title gets a minimum height
                            // of 56 dp.
                            if (items.size == 1) {
                                title.minHeight = ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 56)
                            }
                        }
                        data.desc?.takeIf { it.isNotEmpty() }?.let { text ->
                            desc.run {
                                visibility = View.VISIBLE
                                this.text = text
                            }
                        }
                        data.hiddenDesc?.takeIf { it.isNotEmpty() }?.let { text ->
                            hiddenDesc.run {
                                visibility = View.VISIBLE
                                this.text = text
                                // LinkMovementMethod makes link spans in the hidden description
                                // respond to taps.
                                movementMethod = LinkMovementMethod.getInstance()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both bindings are wrapped in BindingViewHolder3, which onBindViewHolder casts every holder
     * to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_SWITCH -> ItemSwitchAndIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        else -> ItemYoyoAiAuthSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }.let { BindingViewHolder3(it) }

    /** Called with (row position, checked) when a row's switch changes. */
    @JvmField
    var scopeA: ((Int, Any) -> Unit)? = null

    /** Called with (row view, EnhancedServiceAppBean) when a service row is tapped. */
    @JvmField
    var scopeB: ((Any, Any) -> Unit)? = null

    companion object {
        private const val TYPE_SWITCH = 0
        private const val TYPE_PERMISSION = 1
    }
}
