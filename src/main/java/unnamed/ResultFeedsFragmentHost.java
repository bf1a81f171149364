/*
 * Binds a ResultFeedsFragment to the negative-feedback base built from the context; the context is
 * null-checked only after the base constructor has received it.
 */
package unnamed;

import android.content.Context;

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.ResultFeedsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ResultFeedsFragmentHost extends NegativeFeedbackHelper {

    public final ResultFeedsFragment fragment;

    public ResultFeedsFragmentHost(ResultFeedsFragment resultFeedsFragment, Context context) {
        super(context);
        this.fragment = resultFeedsFragment;
        Intrinsics.checkNotNull(context);
    }
}
