/*
 * Holds typed references to the views of the item_hot_search_sty3 layout. inflate creates the
 * layout and hands it to bind, which looks up each required child by id and throws if one is
 * absent, so a constructed binding has every field set. The root ExposureConstraintLayout is
 * stored twice, as root and as contentLayout. The layout_hot_num child is wrapped in its own
 * HotNumBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.item.HotSty3DescriptionLayout;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class HotSearchSty3Binding implements ViewBinding {
    @NonNull
    public final ExposureConstraintLayout root;

    @NonNull
    public final HotSty3DescriptionLayout descriptionLayout;

    @NonNull
    public final HwImageView appIcon;

    @NonNull
    public final HotNumBinding hotNumLayout;

    @NonNull
    public final ExposureConstraintLayout contentLayout;

    @NonNull
    public final HwTextView appDesc;

    @NonNull
    public final HwTextView appDescSuffix;

    @NonNull
    public final HwTextView appName;

    @NonNull
    public final HwTextView desDivider;

    @NonNull
    public final HwTextView num;

    @NonNull
    public final View divider;

    /**
     * bind passes the same root view as both rootView and root, so root and contentLayout refer to
     * one object.
     */
    public HotSearchSty3Binding(@NonNull ExposureConstraintLayout rootView,
            @NonNull HotSty3DescriptionLayout clAppDesc, @NonNull HwImageView ivAppIcon,
            @NonNull HotNumBinding layoutHotNum, @NonNull ExposureConstraintLayout root,
            @NonNull HwTextView tvAppDesc, @NonNull HwTextView tvAppDescSuffix, @NonNull HwTextView tvAppName, @NonNull HwTextView tvDesDivider, @NonNull HwTextView tvNum, @NonNull View vDivider) {
        this.root = rootView;
        this.descriptionLayout = clAppDesc;
        this.appIcon = ivAppIcon;
        this.hotNumLayout = layoutHotNum;
        this.contentLayout = root;
        this.appDesc = tvAppDesc;
        this.appDescSuffix = tvAppDescSuffix;
        this.appName = tvAppName;
        this.desDivider = tvDesDivider;
        this.num = tvNum;
        this.divider = vDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static HotSearchSty3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotSearchSty3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches directly. When attachToParent is true, the view is added
        // afterwards, and parent must then be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_hot_search_sty3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotSearchSty3Binding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id that
        // was not found, so the code after the block can report it.
        missingId: {
            id = R.id.cl_app_desc;
            HotSty3DescriptionLayout clAppDesc = (HotSty3DescriptionLayout) ViewFinder.findChildViewById(id, rootView);
            if (clAppDesc == null) {
                break missingId;
            }

            id = R.id.iv_app_icon;
            HwImageView ivAppIcon = (HwImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = R.id.layout_hot_num;
            View layoutHotNum = ViewFinder.findChildViewById(id, rootView);
            if (layoutHotNum == null) {
                break missingId;
            }
            // The included layout is bound separately, and its own bind can throw if one of its
            // children is absent.
            HotNumBinding binding$layoutHotNum = HotNumBinding.bind(layoutHotNum);

            // The root is not searched for, because the root view itself serves as the content
            // layout. A root of another class throws ClassCastException.
            ExposureConstraintLayout root = (ExposureConstraintLayout) rootView;

            id = R.id.tv_app_desc;
            HwTextView tvAppDesc = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvAppDesc == null) {
                break missingId;
            }

            id = R.id.tv_app_desc_suffix;
            HwTextView tvAppDescSuffix = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvAppDescSuffix == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            HwTextView tvAppName = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_des_divider;
            HwTextView tvDesDivider = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvDesDivider == null) {
                break missingId;
            }

            id = R.id.tv_num;
            HwTextView tvNum = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewFinder.findChildViewById(id, rootView);
            if (vDivider == null) {
                break missingId;
            }

            // Reached only when all nine lookups above succeeded, in the order they are written.
            return new HotSearchSty3Binding((ExposureConstraintLayout) rootView, clAppDesc, ivAppIcon, binding$layoutHotNum, root,
                    tvAppDesc, tvAppDescSuffix, tvAppName, tvDesDivider, tvNum, vDivider);
        }
        // getResourceName turns the numeric id into its full resource name, such as a
        // package-qualified "id/tv_num", so the exception names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
