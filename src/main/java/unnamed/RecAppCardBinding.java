/*
 * Turns the inflated rec_app_card tree into typed view fields. inflate builds the layout and hands
 * it to bind. bind first checks that every required child id is present, then casts the root and
 * each child into a new binding with final fields. A missing child stops binding with a
 * NullPointerException naming its resource, so callers never get a half-filled binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureLinearLayout;
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Binding for R.layout.rec_app_card: the views RecAppCardViewHolder, ClickDispatcher and
 * InstallButtonLambda look up, found once at bind time.
 */
public final class RecAppCardBinding implements ViewBinding {
    public final ExtendPressExposureLinearLayout rootLayout;
    public final HwImageView ivAppIcon;
    public final MatchHighLightView tvAppName;
    public final HwTextView tvAppDesc;
    public final ToggleView toggleView;
    public final AppInstallButton downloadButton;

    public RecAppCardBinding(ExtendPressExposureLinearLayout rootLayout, HwImageView ivAppIcon, MatchHighLightView tvAppName, HwTextView tvAppDesc, ToggleView toggleView, AppInstallButton downloadButton) {
        this.rootLayout = rootLayout;
        this.ivAppIcon = ivAppIcon;
        this.tvAppName = tvAppName;
        this.tvAppDesc = tvAppDesc;
        this.toggleView = toggleView;
        this.downloadButton = downloadButton;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static RecAppCardBinding bind(View view) {
        // The order only matters for the error: the first id in this array that is absent is the
        // one named in the exception.
        int[] ids = {R.id.iv_app_icon, R.id.tv_app_name, R.id.tv_app_desc, R.id.toggle_view, R.id.btn_download_blue};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // Each child is looked up a second time here, after the check. The root itself must be an
        // ExtendPressExposureLinearLayout, or the cast throws a ClassCastException.
        return new RecAppCardBinding((ExtendPressExposureLinearLayout) view, view.findViewById(R.id.iv_app_icon), view.findViewById(R.id.tv_app_name), view.findViewById(R.id.tv_app_desc), view.findViewById(R.id.toggle_view), view.findViewById(R.id.btn_download_blue));
    }

    public static RecAppCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that layout params are generated from it. Attaching is done
        // by hand below, so attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.rec_app_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
