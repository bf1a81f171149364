/*
 * Gives typed access to the views of one inflated item_result_feed_ad card, so callers read fields
 * instead of searching the tree each time. The inflate overloads build the layout from the
 * resource, attach it only on request, and hand the root to bind. bind looks up 13 children by id
 * in a fixed order, and the first one that is missing stops the lookup. That lookup throws a
 * NullPointerException naming the id's resource name. The root itself must be an HwCardView,
 * because bind casts it before building the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.hihonor.adsdk.picturetextad.PictureTextAdRootView;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.item.HnDownloadButtonWrapper;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * View binding for the item_result_feed_ad layout (the feeds' picture-text ad card): the views the
 * home feed holder (HomeFeedItemHolder2), MultiColumnStrategy and HomeFeedsAdapter read. The root
 * card is also cardView; the source icon and source text are the brand row's icon and time text
 * (ivSourceIcon, tvSource), the ad app's name is tvAppName (adAppName).
 */
public final class AdCardBinding2 implements ViewBinding {
    public final HwCardView rootView;
    public final HwCardView cardView;
    public final HwImageView ivIcon;
    public final HwTextView tvTitle;
    public final LinearLayout vBrand;
    public final HwTextView tvTime;
    public final HwImageView ivCover;
    public final PictureTextAdRootView rlAdApp;
    public final HwTextView tvAdTag;
    public final HwTextView tvAppName;
    public final HwTextView tvAppInfo;
    public final HwImageView adIcon;
    public final HwTextView adVersion;
    public final HwTextView adDeveloper;
    public final HnDownloadButtonWrapper btnAction;
    public final HwImageView ivSourceIcon;
    public final HwTextView tvSource;
    public final HwTextView adAppName;

    /**
     * Takes 14 views for 18 fields: the four alias fields get no parameters of their own and are
     * filled from the arguments they share a view with.
     */
    public AdCardBinding2(HwCardView rootView, HwImageView ivIcon, HwTextView tvTitle, LinearLayout vBrand, HwTextView tvTime, HwImageView ivCover, PictureTextAdRootView rlAdApp, HwTextView tvAdTag, HwTextView tvAppName, HwTextView tvAppInfo, HwImageView adIcon, HwTextView adVersion, HwTextView adDeveloper, HnDownloadButtonWrapper btnAction) {
        this.rootView = rootView;
        this.cardView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.vBrand = vBrand;
        this.tvTime = tvTime;
        this.ivCover = ivCover;
        this.rlAdApp = rlAdApp;
        this.tvAdTag = tvAdTag;
        this.tvAppName = tvAppName;
        this.tvAppInfo = tvAppInfo;
        this.adIcon = adIcon;
        this.adVersion = adVersion;
        this.adDeveloper = adDeveloper;
        this.btnAction = btnAction;
        // The aliases point at the same view objects, so a change made through ivSourceIcon,
        // tvSource or adAppName shows on ivIcon, tvTime or tvAppName.
        this.ivSourceIcon = ivIcon;
        this.tvSource = tvTime;
        this.adAppName = tvAppName;
    }

    public static AdCardBinding2 inflate(LayoutInflater inflater) {
        // With no parent, the layout's root layout_* attributes are not turned into LayoutParams,
        // as LayoutInflater does for a null root.
        return inflate(inflater, null, false);
    }

    public static AdCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation, so it is added at most once; the parent
        // still supplies its LayoutParams. When attachToParent is true, parent must not be null,
        // or addView throws.
        View view = inflater.inflate(R.layout.item_result_feed_ad, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the optional attach, so a missing child still fails after the card has
        // been added to the parent.
        return bind(view);
    }

    public static AdCardBinding2 bind(View rootView) {
        // id keeps the last id tried, so the code after the labelled block knows which lookup
        // failed.
        int id;
        // Every break in this block jumps past the return to the throw; only a full set of 13
        // children reaches the constructor.
        missingId:
        {
            id = R.id.ivIcon;
            HwImageView ivIcon = ViewFinder.findChildViewById(id, rootView);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            HwTextView tvTitle = ViewFinder.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.vBrand;
            LinearLayout vBrand = ViewFinder.findChildViewById(id, rootView);
            if (vBrand == null) {
                break missingId;
            }
            id = R.id.tvTime;
            HwTextView tvTime = ViewFinder.findChildViewById(id, rootView);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.ivCover;
            HwImageView ivCover = ViewFinder.findChildViewById(id, rootView);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.rlAdApp;
            PictureTextAdRootView rlAdApp = ViewFinder.findChildViewById(id, rootView);
            if (rlAdApp == null) {
                break missingId;
            }
            id = R.id.tvAdTag;
            HwTextView tvAdTag = ViewFinder.findChildViewById(id, rootView);
            if (tvAdTag == null) {
                break missingId;
            }
            id = R.id.tvAppName;
            HwTextView tvAppName = ViewFinder.findChildViewById(id, rootView);
            if (tvAppName == null) {
                break missingId;
            }
            id = R.id.tvAppInfo;
            HwTextView tvAppInfo = ViewFinder.findChildViewById(id, rootView);
            if (tvAppInfo == null) {
                break missingId;
            }
            id = R.id.adIcon;
            HwImageView adIcon = ViewFinder.findChildViewById(id, rootView);
            if (adIcon == null) {
                break missingId;
            }
            id = R.id.adVersion;
            HwTextView adVersion = ViewFinder.findChildViewById(id, rootView);
            if (adVersion == null) {
                break missingId;
            }
            id = R.id.adDeveloper;
            HwTextView adDeveloper = ViewFinder.findChildViewById(id, rootView);
            if (adDeveloper == null) {
                break missingId;
            }
            id = R.id.btnAction;
            HnDownloadButtonWrapper btnAction = ViewFinder.findChildViewById(id, rootView);
            if (btnAction == null) {
                break missingId;
            }
            // A root of any type other than HwCardView throws ClassCastException here, even though
            // all children were found.
            return new AdCardBinding2((HwCardView) rootView, ivIcon, tvTitle, vBrand, tvTime, ivCover, rlAdApp, tvAdTag, tvAppName, tvAppInfo, adIcon, adVersion, adDeveloper, btnAction);
        }
        // getResourceName gives the id's package:type/entry form, so the message names the layout
        // id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // getRoot returns the card itself, which is also cardView.
        return rootView;
    }
}
