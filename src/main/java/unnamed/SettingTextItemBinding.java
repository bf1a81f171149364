/*
 * Wraps one row of layout setting_text_item, a LinearLayout holding the link text view
 * privacy_click_view. inflate builds the row and hands it to bind, which looks up the text view
 * and builds the holder. When that view is absent, bind fails with a NullPointerException that
 * names the id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.utils.LinkTextView;

/**
 * View binding of the third-party agreement page's text rows (SettingsScopeAdapter2): the hint text
 * with its link spans.
 */
public final class SettingTextItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinkTextView privacyClickView;

    public SettingTextItemBinding(LinearLayout rootView, LinkTextView privacyClickView) {
        this.rootView = rootView;
        this.privacyClickView = privacyClickView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static SettingTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach off returns the row's own root rather than the parent, so bind
        // gets the LinearLayout; the row is added to the parent afterwards, and only when asked.
        View view = inflater.inflate(R.layout.setting_text_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SettingTextItemBinding bind(View view) {
        LinkTextView text = (LinkTextView) ViewFinder.findChildViewById(R.id.privacy_click_view, view);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.privacy_click_view)));
        }
        return new SettingTextItemBinding((LinearLayout) view, text);
    }
}
