/*
 * View binding for the AI service item layout: inflate builds the layout and hands its root to
 * bind, which finds the icon and name children and returns them with the root, or throws naming
 * the first child it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.feed.widget.roundimage.RoundedImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemAiServiceBinding implements ViewBinding {

    @NonNull
    public final ExposureLinearLayout rootView;

    @NonNull
    public final RoundedImageView ivIcon;

    @NonNull
    public final HwTextView tvName;

    public ItemAiServiceBinding(@NonNull ExposureLinearLayout rootView, @NonNull RoundedImageView ivIcon,
            @NonNull HwTextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiServiceBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent,
            boolean attachToParent) {
        // A given parent only shapes the root's layout params here; inflate never attaches, and
        // the addView below does that when asked.
        View root = inflater.inflate(R.layout.item_ai_service, parent, false);
        // Asking to attach with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up iv_icon and then tv_name; each step sets id first, so after a miss id names the
     * child that was not found.
     */
    @NonNull
    public static ItemAiServiceBinding bind(@NonNull View rootView) {

        int id;
        // A break skips the return and lands on the throw below, with id still holding the missing
        // child's id.
        missingId: {
            id = R.id.iv_icon;
            RoundedImageView ivIcon = ((RoundedImageView) ViewFinder.findChildViewById(id, rootView));
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            HwTextView tvName = ((HwTextView) ViewFinder.findChildViewById(id, rootView));
            if (tvName == null) {
                break missingId;
            }

            // The root itself must be an ExposureLinearLayout, or the cast throws
            // ClassCastException.
            return new ItemAiServiceBinding((ExposureLinearLayout) rootView, ivIcon, tvName);
        }
        // getResourceName gives the full package:type/entry name, for example one ending in
        // id/tv_name when only the icon was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
