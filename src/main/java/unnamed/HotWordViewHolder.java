package unnamed;

import androidx.viewbinding.ViewBinding;

/**
 * View holder of the home floors' adapters (BaseAdapter3 creates it from createBinding). It is the
 * binding-rooted holder BindingViewHolder3 under the name the floor code uses: same constructor,
 * same public binding field.
 */
public class HotWordViewHolder extends BindingViewHolder3 {

    public HotWordViewHolder(ViewBinding binding) {
        super(binding);
    }
}
