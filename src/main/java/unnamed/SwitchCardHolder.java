/*
 * View binding for the switch card. bind wraps a view that is already inflated. The constructor
 * looks up the card's four child views once and keeps them in final fields, so an id missing from
 * the layout fails at bind time with that id's resource name rather than at first use.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;

/**
 * The switch card that the search engine page includes (switch_include in setting_search_engine):
 * a title, a description and the switch.
 */
public final class SwitchCardHolder implements ViewBinding {
    public final View root;
    public final View extendUserPlanRl;
    public final HwSwitch switchButton;
    public final TextView title;
    public final TextView subTitle;

    private SwitchCardHolder(View root) {
        this.root = root;
        this.extendUserPlanRl = find(root, R.id.extendUserPlanRl);
        this.switchButton = find(root, R.id.switchButton);
        this.title = find(root, R.id.title);
        this.subTitle = find(root, R.id.subTitle);
    }

    /**
     * The result is cast to whatever view type the receiving field declares, so a view of another
     * class under the same id fails with ClassCastException at that assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Nothing is inflated here; the view passed in must already contain all four ids.
     */
    public static SwitchCardHolder bind(View view) {
        return new SwitchCardHolder(view);
    }
}
