/*
 * Wraps an inflated local_ai_auth layout: inflate creates the view tree and passes its root to
 * bind, which looks up each child by id once and keeps it in a final field, so callers reach the
 * views without further lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.shimmerview.ShimmerFrameLayout;

/**
 * View binding for local_ai_auth, the general tab's local AI authorization row: the shimmer frame,
 * the AI icon, title, tip text and the authorize button.
 */
public final class LocalAiAuthBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final ShimmerFrameLayout shimmerLayout;
    public final ImageView ivAiso;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final Button btnAuth;

    public LocalAiAuthBinding(LinearLayout rootView, ShimmerFrameLayout shimmerLayout, ImageView ivAiso,
            TextView tvTitle, TextView tvContent, Button btnAuth) {
        this.rootView = rootView;
        this.shimmerLayout = shimmerLayout;
        this.ivAiso = ivAiso;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.btnAuth = btnAuth;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attach set to false so that the returned view is the layout's own root rather
     * than the parent, then adds it by hand; attachToParent true needs a non-null parent.
     */
    public static LocalAiAuthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.local_ai_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to LinearLayout, so a layout with another root type fails here; the child
     * lookups are stored as returned, without checks.
     */
    public static LocalAiAuthBinding bind(View rootView) {
        return new LocalAiAuthBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.shimmer_layout),
                rootView.findViewById(R.id.iv_aiso),
                rootView.findViewById(R.id.tv_title),
                rootView.findViewById(R.id.tv_content),
                rootView.findViewById(R.id.btn_auth));
    }
}
