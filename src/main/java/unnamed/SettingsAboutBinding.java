/*
 * Holds the about page's views, each looked up once from the inflated root. inflate builds the
 * layout and passes its root to bind, which casts it to the blur pattern and runs the
 * constructor's lookups. Every lookup goes through find, so a missing id stops construction with a
 * NullPointerException naming that id. The five document rows are wrapped as their own about item
 * bindings.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.search.R;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;

/**
 * The views of the about page (SettingsAboutActivity, layout setting_activity_settings_about): the
 * page's blur pattern is its root; the document rows are about_item_one rows.
 */
public final class SettingsAboutBinding implements ViewBinding {
    public final HnBlurBasePattern root;
    /**
     * The same object as root, kept under a second name.
     */
    public final HnBlurBasePattern blurPattern;
    public final HwToolbar toolbar;
    public final HwScrollView scrollView;
    public final View headerArea;
    public final ImageView appIcon;
    public final TextView tvAppName;
    public final TextView tvPackageName;
    public final TextView tvLabel;
    /**
     * Held as plain View, so these two lookups accept any view class at that id.
     */
    public final View hwProgressBarLoading;
    public final View setColumns;
    public final AboutItemOneBinding openSourceLicense;
    public final AboutItemOneBinding tvUserPermission;
    public final AboutItemOneBinding tvUserRecommendPermission;
    public final AboutItemOneBinding tvUserAuthorityCancel;
    public final AboutItemOneBinding tvCustomerServiceTitle;
    public final View cooperationFeedback;
    public final View instructionManual;
    public final View personalInfoSharedCatalog;
    public final View childrenPrivacyPolicy;
    public final TextView tvFilingHint;

    /**
     * Lookups run in field order and the first missing id throws, so no partly built binding is
     * ever returned.
     */
    private SettingsAboutBinding(HnBlurBasePattern root) {
        this.root = root;
        this.blurPattern = root;
        this.toolbar = find(root, R.id.toolbar);
        this.scrollView = find(root, R.id.scrollView);
        this.headerArea = find(root, R.id.headerArea);
        this.appIcon = find(root, R.id.appIcon);
        this.tvAppName = find(root, R.id.tvAppName);
        this.tvPackageName = find(root, R.id.tvPackageName);
        this.tvLabel = find(root, R.id.tvLabel);
        this.hwProgressBarLoading = find(root, R.id.hwProgressBarLoading);
        this.setColumns = find(root, R.id.setColumns);
        // Each document row's root is found first and then bound as its own about item binding.
        this.openSourceLicense = AboutItemOneBinding.bind(find(root, R.id.openSourceLicense));
        this.tvUserPermission = AboutItemOneBinding.bind(find(root, R.id.tvUserPermission));
        this.tvUserRecommendPermission = AboutItemOneBinding.bind(find(root, R.id.tvUserRecommendPermission));
        this.tvUserAuthorityCancel = AboutItemOneBinding.bind(find(root, R.id.tvUserAuthorityCancel));
        this.tvCustomerServiceTitle = AboutItemOneBinding.bind(find(root, R.id.tvCustomerServiceTitle));
        this.cooperationFeedback = find(root, R.id.cooperationFeedback);
        this.instructionManual = find(root, R.id.instructionManual);
        this.personalInfoSharedCatalog = find(root, R.id.personalInfoSharedCatalog);
        this.childrenPrivacyPolicy = find(root, R.id.childrenPrivacyPolicy);
        this.tvFilingHint = find(root, R.id.tvFilingHint);
    }

    /**
     * The cast to T is unchecked here; a view of the wrong class fails with a ClassCastException
     * where the constructor stores it.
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

    public static SettingsAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays off during inflation so the returned view is the pattern itself; with
        // attachToParent set, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.setting_activity_settings_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsAboutBinding bind(View rootView) {
        // The root view must be an HnBlurBasePattern, or the cast throws ClassCastException before
        // any lookup runs.
        return new SettingsAboutBinding((HnBlurBasePattern) rootView);
    }
}
