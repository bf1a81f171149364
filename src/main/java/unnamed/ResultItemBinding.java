package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.view.SatisfactionSurveyView;

/**
 * View binding for the result_item layout: the satisfaction survey row of the app and game tabs
 * (view type 118, a survey entrance item), as ItemViewHolder and ServiceFloorViewHolder inflate it;
 * contentView is the survey view ItemViewHolder fills with the tab type, query and floor.
 */
public final class ResultItemBinding implements ViewBinding {
    public final View rootView;
    public final SatisfactionSurveyView contentView;

    public ResultItemBinding(View rootView, SatisfactionSurveyView contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ResultItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View view = inflater.inflate(R.layout.result_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ResultItemBinding bind(View rootView) {
        SatisfactionSurveyView contentView = ViewFinder.findChildViewById(R.id.content_view, rootView);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(R.id.content_view));
        }
        return new ResultItemBinding(rootView, contentView);
    }
}
