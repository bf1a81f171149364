/*
 * Holds typed references to one inflated agent-card view tree, so callers can reach each child
 * without looking it up again. inflate builds the tree from the layout, adds it to the parent if
 * asked, and passes the root to bind. bind can also take a root that was inflated elsewhere. Both
 * paths end in the private constructor, so a binding exists only when all nine child views were
 * found and the root could be cast to ExposureLinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;

/**
 * View binding of the general tab's YOYO agent card (layout yoyo_agent_card): the assistant's icon
 * and title row, the intro and recommended-question texts with their divider, and the chips row.
 * Used by its caller (YOYOAgentCardStrategy).
 */
public final class YoyoAgentCardBinding implements ViewBinding {
    /**
     * The card's root, returned by getRoot. llYoyoAgent has the same type but is looked up
     * separately by its id.
     */
    private final ExposureLinearLayout rootView;
    /**
     * Typed as a plain View, so a caller that needs a specific layout type must cast it.
     */
    public final View chipsLayout;
    public final ImageView ivYoyo;
    public final ExposureLinearLayout llYoyoAgent;
    public final RecyclerView rvChips;
    public final TextView tvYoyoDefaultText;
    public final TextView tvYoyoRecommendTitle;
    public final TextView tvYoyoRecommendWord;
    public final TextView tvYoyoTitle;
    public final View viewDivider;

    /**
     * Private, so instances come only from bind, which passes only views it has found.
     */
    private YoyoAgentCardBinding(ExposureLinearLayout rootView, View chipsLayout, ImageView ivYoyo,
            ExposureLinearLayout llYoyoAgent, RecyclerView rvChips, TextView tvYoyoDefaultText,
            TextView tvYoyoRecommendTitle, TextView tvYoyoRecommendWord, TextView tvYoyoTitle, View viewDivider) {
        this.rootView = rootView;
        this.chipsLayout = chipsLayout;
        this.ivYoyo = ivYoyo;
        this.llYoyoAgent = llYoyoAgent;
        this.rvChips = rvChips;
        this.tvYoyoDefaultText = tvYoyoDefaultText;
        this.tvYoyoRecommendTitle = tvYoyoRecommendTitle;
        this.tvYoyoRecommendWord = tvYoyoRecommendWord;
        this.tvYoyoTitle = tvYoyoTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    public ExposureLinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attach set to false and added by hand afterwards. This way the
     * root still gets layout params from the parent, and bind always receives the card root rather
     * than the parent, which inflating with attach set to true would return. When attachToParent
     * is true, parent must be non-null.
     */
    public static YoyoAgentCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.yoyo_agent_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view of the card; a missing one fails with its id name. */
    public static YoyoAgentCardBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null the nested checks
        // fall through to the throw with id still naming the missing view. For example, if
        // chips_layout is found but iv_yoyo is not, id holds R.id.iv_yoyo at the throw.
        int id = R.id.chips_layout;
        View chipsLayout = ViewFinder.findChildViewById(id, rootView);
        if (chipsLayout != null) {
            id = R.id.iv_yoyo;
            ImageView ivYoyo = ViewFinder.findChildViewById(id, rootView);
            if (ivYoyo != null) {
                id = R.id.ll_yoyo_agent;
                ExposureLinearLayout llYoyoAgent = ViewFinder.findChildViewById(id, rootView);
                if (llYoyoAgent != null) {
                    id = R.id.rv_chips;
                    RecyclerView rvChips = ViewFinder.findChildViewById(id, rootView);
                    if (rvChips != null) {
                        id = R.id.tv_yoyo_default_text;
                        TextView tvYoyoDefaultText = ViewFinder.findChildViewById(id, rootView);
                        if (tvYoyoDefaultText != null) {
                            id = R.id.tv_yoyo_recommend_title;
                            TextView tvYoyoRecommendTitle = ViewFinder.findChildViewById(id, rootView);
                            if (tvYoyoRecommendTitle != null) {
                                id = R.id.tv_yoyo_recommend_word;
                                TextView tvYoyoRecommendWord = ViewFinder.findChildViewById(id, rootView);
                                if (tvYoyoRecommendWord != null) {
                                    id = R.id.tv_yoyo_title;
                                    TextView tvYoyoTitle = ViewFinder.findChildViewById(id, rootView);
                                    if (tvYoyoTitle != null) {
                                        id = R.id.view_divider;
                                        View viewDivider = ViewFinder.findChildViewById(id, rootView);
                                        if (viewDivider != null) {
                                            // The root is cast without a check, so a root of
                                            // another type throws ClassCastException here instead
                                            // of the missing-view error.
                                            return new YoyoAgentCardBinding((ExposureLinearLayout) rootView, chipsLayout,
                                                    ivYoyo, llYoyoAgent, rvChips, tvYoyoDefaultText, tvYoyoRecommendTitle,
                                                    tvYoyoRecommendWord, tvYoyoTitle, viewDivider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
