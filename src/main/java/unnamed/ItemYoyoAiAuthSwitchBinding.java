/*
 * Gives typed access to the five children of one permission row and to its LinearLayout root.
 * inflate builds the row unattached, adds it by hand when asked, and passes it to bind, which
 * looks each child up once and stores it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * View binding of the AI search auth dialog's permission row (item_yoyo_ai_auth_switch): the spacer
 * above every row but the first, the title with its switch, the description and the linked text.
 */
public final class ItemYoyoAiAuthSwitchBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Space space;
    public final HwTextView title;
    public final HwSwitch swBtn;
    public final HwTextView desc;
    public final HwTextView hiddenDesc;

    public ItemYoyoAiAuthSwitchBinding(LinearLayout rootView, Space space, HwTextView title, HwSwitch swBtn,
            HwTextView desc, HwTextView hiddenDesc) {
        this.rootView = rootView;
        this.space = space;
        this.title = title;
        this.swBtn = swBtn;
        this.desc = desc;
        this.hiddenDesc = hiddenDesc;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemYoyoAiAuthSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the row itself; with attachToParent true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.item_yoyo_ai_auth_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemYoyoAiAuthSwitchBinding bind(View rootView) {
        // Nothing is null-checked here: a child absent from the layout leaves its field null
        // instead of throwing. Each findViewById result is cast to its parameter type, so a view
        // of the wrong type throws ClassCastException.
        return new ItemYoyoAiAuthSwitchBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.space),
                rootView.findViewById(R.id.title),
                rootView.findViewById(R.id.sw_btn),
                rootView.findViewById(R.id.desc),
                rootView.findViewById(R.id.hidden_desc));
    }
}
