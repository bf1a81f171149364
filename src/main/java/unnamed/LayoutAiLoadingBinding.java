/*
 * A view binding for the AI loading layout that holds its ConstraintLayout root, a Lottie animated
 * star and a static star image. inflate builds the view tree and passes it to bind. bind looks up
 * both children by id and throws if either is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import androidx.viewbinding.ViewBinding;

public final class LayoutAiLoadingBinding implements ViewBinding {
    public final LottieAnimationView ivAnimStar;

    public final HwImageView ivStar;

    public final ConstraintLayout root;

    public static LayoutAiLoadingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutAiLoadingBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Inflating with attach set to false and then calling addView lets the parent supply
        // layout params while attaching explicitly. When attachToParent is true, parent must not
        // be null.
        View root = inflater.inflate(R.layout.layout_ai_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LayoutAiLoadingBinding(ConstraintLayout rootView, LottieAnimationView ivAnimStar,
                                  HwImageView ivStar) {
        this.root = rootView;
        this.ivAnimStar = ivAnimStar;
        this.ivStar = ivStar;
    }

    public static LayoutAiLoadingBinding bind(View rootView) {
        // id tracks which lookup is in progress, so the exception can name the child that was not
        // found.
        int id = R.id.iv_anim_star;
        LottieAnimationView ivAnimStar = (LottieAnimationView) ViewBindings
            .findChildViewById(rootView, R.id.iv_anim_star);
        if (ivAnimStar != null) {
            id = R.id.iv_star;
            HwImageView ivStar = (HwImageView) ViewBindings
                .findChildViewById(rootView, R.id.iv_star);
            if (ivStar != null) {
                return new LayoutAiLoadingBinding((ConstraintLayout) rootView, ivAnimStar, ivStar);
            }
        }
        // Reaching here means a child lookup returned null. The message names the id last tried,
        // for example iv_star when only the second lookup failed. A root that is not a
        // ConstraintLayout fails at the cast above instead.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
