/*
 * Wraps the inflated service_center layout, keeping its root LinearLayout and the toolbar, shadow,
 * config, web and notice child views found by id. Both inflate overloads inflate without attaching
 * and then hand the root to bind, which looks up each child under it; the three-argument overload
 * adds the root to the parent itself when asked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.search.NoticeView;
import com.hihonor.search.R;

/**
 * View binding of the privacy pages (service_center): toolbar, and below it the containers that
 * hold the page's web view and its notice view.
 */
public final class ServiceCenterBinding implements ViewBinding {
    public final LinearLayout root;
    public final HwToolbar toolbar;
    public final FrameLayout shadowRoot;
    public final FrameLayout cfgOnlineContainer;
    public final FrameLayout webContainer;
    public final NoticeView noticeView;

    private ServiceCenterBinding(LinearLayout root, HwToolbar toolbar, FrameLayout shadowRoot,
            FrameLayout cfgOnlineContainer, FrameLayout webContainer, NoticeView noticeView) {
        this.root = root;
        this.toolbar = toolbar;
        this.shadowRoot = shadowRoot;
        this.cfgOnlineContainer = cfgOnlineContainer;
        this.webContainer = webContainer;
        this.noticeView = noticeView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ServiceCenterBinding inflate(LayoutInflater inflater) {
        // With no parent given, the root's own layout_* attributes have nothing to resolve
        // against, so they are dropped.
        return bind(inflater.inflate(R.layout.service_center, null, false));
    }

    public static ServiceCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the root's layout params be built for it, while attaching is
        // left to addView below; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.service_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ServiceCenterBinding bind(View rootView) {
        // The cast requires the layout's root to be a LinearLayout, otherwise it throws
        // ClassCastException.
        return new ServiceCenterBinding((LinearLayout) rootView,
                ViewFinder.findChildViewById(R.id.toolbar, rootView),
                ViewFinder.findChildViewById(R.id.shadow_root, rootView),
                ViewFinder.findChildViewById(R.id.cfg_online_container, rootView),
                ViewFinder.findChildViewById(R.id.web_container, rootView),
                ViewFinder.findChildViewById(R.id.noticeView, rootView));
    }
}
