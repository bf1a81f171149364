package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for include_hot_num: the hot-count label (tv_hot_num) that hot-search rows include
 * as layout_hot_num. The label is the layout's root, so rankText and rootView are the same view.
 */
public final class HotNumBinding implements ViewBinding {

    public final HwTextView rankText;

    private final HwTextView rootView;

    private HotNumBinding(HwTextView rootView, HwTextView rankText) {
        this.rootView = rootView;
        this.rankText = rankText;
    }

    @Override
    public HwTextView getRoot() {
        return this.rootView;
    }

    public static HotNumBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.include_hot_num, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static HotNumBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        HwTextView hwTextView = (HwTextView) view;
        return new HotNumBinding(hwTextView, hwTextView);
    }
}
