/*
 * Wraps an inflated item_app_recommend row: a LinearLayout root with a tip HwTextView and a
 * refresh HwTextView. inflate passes the layout's root to bind, which finds both by ID and throws
 * a NullPointerException naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * View binding of item_app_recommend (the hot list's "recommended apps" row: tip text and refresh
 * button), used by its holder HotAppRecommendVH, which binds it over its item view.
 */
public final class ItemAppRecommendBinding implements ViewBinding {
    public final LinearLayout root;
    public final HwTextView tvRecommendTip;
    public final HwTextView tvRecommendRefresh;

    private ItemAppRecommendBinding(LinearLayout root, HwTextView tvRecommendTip, HwTextView tvRecommendRefresh) {
        this.root = root;
        this.tvRecommendTip = tvRecommendTip;
        this.tvRecommendRefresh = tvRecommendRefresh;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemAppRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. Attaching happens separately and needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.item_app_recommend, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemAppRecommendBinding bind(View view) {
        int id = R.id.tv_recommend_tip;
        HwTextView tip = ViewBindings.findChildViewById(view, id);
        if (tip != null) {
            // id is reassigned only after the tip was found. The exception below names
            // tv_recommend_tip when the tip is missing, and tv_recommend_refresh otherwise.
            id = R.id.tv_recommend_refresh;
            HwTextView refresh = ViewBindings.findChildViewById(view, id);
            if (refresh != null) {
                // The root must be a LinearLayout or the cast throws.
                return new ItemAppRecommendBinding((LinearLayout) view, tip, refresh);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
