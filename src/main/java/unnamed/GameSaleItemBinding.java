/*
 * View binding for the game sale item layout, whose LinearLayout root holds a FrameLayout, an
 * image and a text view. inflate creates the layout and bind resolves the three children, failing
 * fast when any is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class GameSaleItemBinding implements ViewBinding {
    public final FrameLayout saleContainer;
    public final HwImageView saleImage;
    public final HwTextView saleTitle;
    public final LinearLayout rootView;
    /** The same three views under the names GameSaleItemView reads: the badge background, icon and text. */
    public final FrameLayout saleBg;
    public final HwImageView ivGameSale;
    public final HwTextView tvSaleDesc;

    public static GameSaleItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static GameSaleItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflates detached and adds the view by hand only when asked, so the binding is
        // built from the inflated root either way.
        View inflate = layoutInflater.inflate(R.layout.layout_game_sale_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public GameSaleItemBinding(LinearLayout linearLayout, FrameLayout frameLayout, HwImageView hwImageView, HwTextView hwTextView) {
        this.rootView = linearLayout;
        this.saleContainer = frameLayout;
        this.saleImage = hwImageView;
        this.saleTitle = hwTextView;
        this.saleBg = frameLayout;
        this.ivGameSale = hwImageView;
        this.tvSaleDesc = hwTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static GameSaleItemBinding bind(View view) {
        // The local id tracks the child being looked up, so the error below names the first
        // missing view; if the image is absent, the message names iv_game_sale.
        int i = R.id.fl_game_sale;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.fl_game_sale, view);
        if (frameLayout != null) {
            i = R.id.iv_game_sale;
            HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(R.id.iv_game_sale, view);
            if (hwImageView != null) {
                i = R.id.tv_game_sale;
                HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.tv_game_sale, view);
                if (hwTextView != null) {
                    return new GameSaleItemBinding((LinearLayout) view, frameLayout, hwImageView, hwTextView);
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
