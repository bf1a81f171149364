/*
 * Holds typed references to the views of the item_game_tag layout. Callers either inflate the
 * layout or pass an existing root to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first one missing; otherwise it builds the binding, whose
 * getRoot returns the layout root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureConstraintLayout;
import com.hihonor.search.feature.mainpage.presentation.floor.view.GameSaleItemView;
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

/**
 * When built through bind, every stored view is non-null, since each lookup is checked before
 * construction.
 */
public final class ItemGameTagBinding implements ViewBinding {
    /**
     * The view with id btn_download_blue.
     */
    @NonNull
    public final AppInstallButton downloadButton;
    /**
     * The view with id iv_app_icon.
     */
    @NonNull
    public final HwImageView appIcon;
    @NonNull
    public final ConstraintLayout layoutIntro;
    @NonNull
    public final LinearLayout layoutThirdLine;
    /**
     * The view with id rl_btn.
     */
    @NonNull
    public final RelativeLayout buttonContainer;
    @NonNull
    public final GameSaleItemView saleItemView;
    @NonNull
    public final HwTextView tvAppDesc;
    /**
     * The view with id tv_app_name, a MatchHighLightView.
     */
    @NonNull
    public final MatchHighLightView tvAppName;
    @NonNull
    public final HwTextView tvAppVersionName;
    @NonNull
    public final HwTextView tvThirdLine;

    /**
     * Returned by getRoot.
     */
    @NonNull
    public final ExtendPressExposureConstraintLayout rootView;

    /**
     * The view with id v_divider, held as a plain View.
     */
    @NonNull
    public final View divider;

    /**
     * The same object as rootView when built by bind, kept under a second name.
     */
    @NonNull
    public final ExtendPressExposureConstraintLayout rootContainer;

    /**
     * Stores the views as given, without checks; bind is the path that guarantees they exist.
     */
    public ItemGameTagBinding(@NonNull ExtendPressExposureConstraintLayout rootView,
                               @NonNull ExtendPressExposureConstraintLayout rootContainer,
                               @NonNull AppInstallButton downloadButton,
                               @NonNull HwImageView appIcon, @NonNull ConstraintLayout layoutIntro,
                               @NonNull LinearLayout layoutThirdLine,
                               @NonNull RelativeLayout buttonContainer,
                               @NonNull GameSaleItemView saleItemView,
                               @NonNull HwTextView tvAppDesc,
                               MatchHighLightView tvAppName, @NonNull HwTextView tvAppVersionName,
                               @NonNull HwTextView tvThirdLine, @NonNull View divider) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.downloadButton = downloadButton;
        this.appIcon = appIcon;
        this.layoutIntro = layoutIntro;
        this.layoutThirdLine = layoutThirdLine;
        this.buttonContainer = buttonContainer;
        this.saleItemView = saleItemView;
        this.tvAppDesc = tvAppDesc;
        this.tvAppName = tvAppName;
        this.tvAppVersionName = tvAppVersionName;
        this.tvThirdLine = tvThirdLine;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater ignores the root's layout parameters.
     */
    @NonNull
    public static ItemGameTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameTagBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout parameters but never attaches there. Attachment
        // is done below only on request, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_game_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameTagBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the failing id, which
        // the code after the block turns into the error message.
        missingId:
        {
            // The root itself must be an ExtendPressExposureConstraintLayout; any other root type
            // fails this cast with ClassCastException before any lookup runs.
            ExtendPressExposureConstraintLayout rootContainer =
                    (ExtendPressExposureConstraintLayout) rootView;
            // Lookups run in this order, so when several children are missing the exception names
            // the first one in this sequence.
            id = R.id.btn_download_blue;
            AppInstallButton downloadButton = (AppInstallButton) ViewFinder.findChildViewById(id, rootView);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.iv_app_icon;
            HwImageView appIcon = (HwImageView) ViewFinder.findChildViewById(id, rootView);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.layoutIntro;
            ConstraintLayout layoutIntro = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (layoutIntro == null) {
                break missingId;
            }

            id = R.id.layout_thirdline;
            LinearLayout layoutThirdLine = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (layoutThirdLine == null) {
                break missingId;
            }

            id = R.id.rl_btn;
            RelativeLayout buttonContainer = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.saleItemView;
            GameSaleItemView saleItemView = (GameSaleItemView) ViewFinder.findChildViewById(id, rootView);
            if (saleItemView == null) {
                break missingId;
            }

            id = R.id.tv_app_desc;
            HwTextView tvAppDesc = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvAppDesc == null) {
                break missingId;
            }

            // tv_app_ext, tvAppLayout and tv_separator must exist, but they are not kept in the
            // binding.
            id = R.id.tv_app_ext;
            HwTextView tvAppExt = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvAppExt == null) {
                break missingId;
            }

            id = R.id.tvAppLayout;
            LinearLayout tvAppLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (tvAppLayout == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            MatchHighLightView tvAppName = (MatchHighLightView) ViewFinder.findChildViewById(id, rootView);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_app_version_name;
            HwTextView tvAppVersionName = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvAppVersionName == null) {
                break missingId;
            }

            id = R.id.tv_separator;
            HwTextView tvSeparator = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvSeparator == null) {
                break missingId;
            }

            id = R.id.tv_thirdline;
            HwTextView tvThirdLine = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvThirdLine == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View divider = ViewFinder.findChildViewById(id, rootView);
            if (divider == null) {
                break missingId;
            }

            return new ItemGameTagBinding((ExtendPressExposureConstraintLayout) rootView, rootContainer,
                    downloadButton, appIcon, layoutIntro, layoutThirdLine, buttonContainer, saleItemView,
                    tvAppDesc, tvAppName, tvAppVersionName, tvThirdLine, divider);
        }
        // Resolves the numeric id to its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
