/*
 * Holds typed references to the views of the general tab web page layout. The inflate methods
 * inflate that layout and pass its root to bind. bind looks up five children by ID in order and
 * returns a binding only if all of them exist; otherwise it throws, naming the first missing ID.
 * The root must be a LinearLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.search.NoticeView;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildWebView;
import com.hihonor.search.widget.exposure.view.ExposureFrameLayout;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;
import androidx.viewbinding.ViewBinding;

public final class GeneralTabWebpageBinding implements ViewBinding {

    @NonNull
    public final ExposureFrameLayout layoutWeb;

    @NonNull
    public final NoticeView noticeView;

    @NonNull
    public final HwProgressBar progressBar;

    /**
     * The layout root, returned by getRoot; the other fields hold its descendants.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final NestedChildWebView webView;

    public GeneralTabWebpageBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull ExposureFrameLayout exposureFrameLayout,
            @NonNull NoticeView noticeView,
            @NonNull HwProgressBar hwProgressBar,
            @NonNull TextView textView,
            @NonNull NestedChildWebView nestedChildWebView) {
        this.rootView = linearLayout;
        this.layoutWeb = exposureFrameLayout;
        this.noticeView = noticeView;
        this.progressBar = hwProgressBar;
        this.titleView = textView;
        this.webView = nestedChildWebView;
    }

    @NonNull
    public static GeneralTabWebpageBinding bind(@NonNull View view) {
        // i tracks the ID being searched, so the final exception can name the view that was
        // missing.
        int i = R.id.layout_web;
        ExposureFrameLayout exposureFrameLayout = (ExposureFrameLayout) ViewFinder.findChildViewById(i, view);
        if (exposureFrameLayout != null) {
            i = R.id.noticeView;
            NoticeView noticeView = (NoticeView) ViewFinder.findChildViewById(i, view);
            if (noticeView != null) {
                // This ID comes from the feed module's R class, unlike the other lookups, which
                // use the search module's R class.
                i = com.hihonor.feed.R.id.progress_bar;
                HwProgressBar hwProgressBar = (HwProgressBar) ViewFinder.findChildViewById(i, view);
                if (hwProgressBar != null) {
                    i = R.id.tvTitle;
                    TextView textView = (TextView) ViewFinder.findChildViewById(i, view);
                    if (textView != null) {
                        i = R.id.webView;
                        NestedChildWebView nestedChildWebView = (NestedChildWebView) ViewFinder.findChildViewById(i, view);
                        if (nestedChildWebView != null) {
                            // The root is cast only after all children are found, so a root of the
                            // wrong type fails here with ClassCastException, after the lookups.
                            return new GeneralTabWebpageBinding((LinearLayout) view, exposureFrameLayout, noticeView, hwProgressBar, textView, nestedChildWebView);
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to this line; for example, a layout without tvTitle
        // reports that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GeneralTabWebpageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GeneralTabWebpageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout params. When z is true the
        // view is attached by hand, and viewGroup must then be non-null.
        View viewInflate = layoutInflater.inflate(R.layout.general_tab_webpage, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
