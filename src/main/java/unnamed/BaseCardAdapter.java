package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

/** Base adapter that keeps track of the RecyclerView it is attached to. */
public abstract class BaseCardAdapter extends BaseRecyclerAdapter {
    public RecyclerView recyclerView;
    public final Context context;
    public final boolean shotFlag;
    public final Lazy shotTag;

    public BaseCardAdapter(Context mContext) {
        super();
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        MultiWindowActivity activity;
        if (mContext instanceof MultiWindowActivity) {
            activity = (MultiWindowActivity) mContext;
        } else {
            activity = null;
        }
        // False whenever the context is not a MultiWindowActivity.
        this.shotFlag = activity != null ? activity.isYoyoAgent : false;
        // Computed on the first getShotTag call and cached after that.
        this.shotTag = LazyKt.lazy(new SwitchLambda(this, 11));
    }

    /**
     * The report page type (tp_id) of the page the adapter shows on: the result page ("H02") inside
     * the home activity, else the AI search page ("H26"). Adapters of other pages give their own
     * (AiHeadAdapter: the history page's "H27").
     */
    public String getTpId() {
        return this.context instanceof HomeActivity ? "H02" : "H26";
    }

    public final String getShotTag() {
        return (String) this.shotTag.getValue();
    }

    /**
     * True only while attached and while the view's R.id.tag_shot tag prints as SHOT. A missing
     * tag or no attached view gives false.
     */
    public final boolean isShot() {
        View view = this.recyclerView;
        Object tag;
        String s;
        if (view != null && (tag = view.getTag(R.id.tag_shot)) != null) {
            s = tag.toString();
        } else {
            s = null;
        }
        return Intrinsics.areEqual(s, "SHOT");
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Cleared on detach, so isShot returns false and the adapter keeps no reference to the old
        // view.
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
