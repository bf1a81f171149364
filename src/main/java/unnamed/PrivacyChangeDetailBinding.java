/*
 * View binding for the privacy change detail screen. It inflates the layout and resolves its
 * toolbar and two content text views into fields, failing with the resource name of the first
 * required child that cannot be found. Three further children must exist but are not kept.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class PrivacyChangeDetailBinding implements ViewBinding
{
    /**
     * The inflated root, cast from the bound view, so the layout's root must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final HwTextView privacyContent1;
    @NonNull
    public final HwTextView privacyContent2;
    @NonNull
    public final HwToolbar toolbar;
    
    public PrivacyChangeDetailBinding(@NonNull final LinearLayout rootView, @NonNull final HwToolbar toolbar, @NonNull final HwTextView privacyContent1, @NonNull final HwTextView privacyContent2) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.privacyContent1 = privacyContent1;
        this.privacyContent2 = privacyContent2;
    }
    
    @NonNull
    public static PrivacyChangeDetailBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static PrivacyChangeDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards lets the parent supply
        // layout params while this method controls attachment. With attachToParent true, viewGroup
        // must be non-null or addView throws.
        final View inflate = layoutInflater.inflate(R.layout.activity_privacy_change_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static PrivacyChangeDetailBinding bind(@NonNull final View view) {
        // id always holds the child currently being looked up, so when a lookup fails the
        // exception names that child. The order is column layout, toolbar, content 1, content 2,
        // heading 1, heading 2.
        int id = R.id.column_linear_layout;
        if ((HwColumnLinearLayout) ViewFinder.findChildViewById(R.id.column_linear_layout, view) != null) {
            id = R.id.extend_toolbar;
            final HwToolbar hwToolbar = (HwToolbar) ViewFinder.findChildViewById(R.id.extend_toolbar, view);
            if (hwToolbar != null) {
                id = R.id.htv_privacy_content1;
                final HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(R.id.htv_privacy_content1, view);
                if (hwTextView != null) {
                    id = R.id.htv_privacy_content2;
                    final HwTextView hwTextView2 = (HwTextView) ViewFinder.findChildViewById(R.id.htv_privacy_content2, view);
                    if (hwTextView2 != null) {
                        id = R.id.htv_privacy_h1;
                        if ((HwTextView) ViewFinder.findChildViewById(R.id.htv_privacy_h1, view) != null) {
                            id = R.id.htv_privacy_h2;
                            if ((HwTextView) ViewFinder.findChildViewById(R.id.htv_privacy_h2, view) != null) {
                                // Reached only when all six children exist; the column layout and
                                // both headings were checked for presence only.
                                return new PrivacyChangeDetailBinding((LinearLayout)view, hwToolbar, hwTextView, hwTextView2);
                            }
                        }
                    }
                }
            }
        }
        return throwMissing(view, id);
    }
    
    /**
     * Always throws; the return type lets bind end with return throwMissing. getResourceName
     * yields the full package:type/entry name.
     */
    private static PrivacyChangeDetailBinding throwMissing(final View view, final int id) {
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final View getRoot() {
        return rootView;
    }
}
