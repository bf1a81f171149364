/*
 * View binding for the recommended-news item layout. inflate builds the view tree from the layout
 * resource, and bind finds the cover image, content layout, author name and title views by id,
 * then wraps them together with the root. The root is cast to ExtendPressExposureLinearLayout, so
 * a root of another type fails with ClassCastException. If a child view is missing, bind throws
 * NullPointerException naming the first id it could not find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemRecommendNewsBinding implements ViewBinding {
    public final ExtendPressExposureLinearLayout rootView;

    public final HwImageView coverImage;

    public final ConstraintLayout contentLayout;

    public final HwTextView authorName;

    public final HwTextView titleText;

    public ItemRecommendNewsBinding(ExtendPressExposureLinearLayout rootView,
                                    HwImageView coverImage, ConstraintLayout contentLayout,
                                    HwTextView authorName, HwTextView titleText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.authorName = authorName;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemRecommendNewsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static ItemRecommendNewsBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, and the parent only supplies layout params.
        // Attaching is done separately, which means attachToParent with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_recommend_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRecommendNewsBinding bind(View rootView) {
        int id;
        // Labeled block: each lookup assigns its id before searching, so when the block breaks, id
        // holds the first missing view. For example, if the cover is found but ll_content is not,
        // the error names ll_content.
        missingId: {
            id = R.id.iv_news_cover;
            HwImageView coverImage = (HwImageView) ViewFinder.findChildViewById(R.id.iv_news_cover, rootView);
            if (coverImage != null) {
                id = R.id.ll_content;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.ll_content, rootView);
                if (contentLayout != null) {
                    id = R.id.tv_author_name;
                    HwTextView authorName = (HwTextView) ViewFinder.findChildViewById(R.id.tv_author_name, rootView);
                    if (authorName != null) {
                        id = R.id.tv_news_title;
                        HwTextView titleText = (HwTextView) ViewFinder.findChildViewById(R.id.tv_news_title, rootView);
                        if (titleText != null) {
                            return new ItemRecommendNewsBinding((ExtendPressExposureLinearLayout) rootView,
                                    coverImage, contentLayout, authorName, titleText);
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its full resource name for a readable error
        // message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
