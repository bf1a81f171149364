/*
 * A no-argument callback bound to a ResultFragment; depending on the action, it either binds the
 * fragment's current view or creates an AiSoProvider2.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.feature.mainpage.presentation.page.result.ResultFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ResultFragmentAction implements NoArgFunction {
    public final int action;
    public final ResultFragment fragment;

    public ResultFragmentAction(ResultFragment resultFragment, int action) {
        this.action = action;
        this.fragment = resultFragment;
    }

    @Override // unnamed.NoArgFunction
    public final Object invoke() {
        switch (this.action) {
            case 0:
                int i = ResultFragment.DEFAULT_INDEX;
                ResultFragment resultFragment = this.fragment;
                Intrinsics.checkNotNullParameter(resultFragment, "this$0");
                View view = resultFragment.getView();
                // getView is null before the fragment's view exists or after it is destroyed, so
                // this returns null then instead of a binding.
                return view != null ? FragmentResultBinding.bind(view) : null;
            default:
                int i2 = ResultFragment.DEFAULT_INDEX;
                ResultFragment it = this.fragment;
                Intrinsics.checkNotNullParameter(it, "this$0");
                // Any action other than 0 lands here and builds a new provider on each call from
                // the fragment's activity and its two view models.
                return new AiSoProvider2(it.getActivity(), it.aisoResultVm(), it.resultVm());
        }
    }
}
