/*
 * Zero-argument provider for a NegFeedbackFragment. classId 0 inflates a NegFeedbackBinding from
 * the fragment's layout inflater. Any other classId returns requireActivity(), which throws
 * IllegalStateException when the fragment is not attached to an activity.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegFeedbackFragment;

public final class NegFeedbackLazyProvider implements NoArgFunction {
    public final int classId;
    public final NegFeedbackFragment fragment;

    public NegFeedbackLazyProvider(NegFeedbackFragment negFeedbackFragment, int i) {
        this.classId = i;
        this.fragment = negFeedbackFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        NegFeedbackFragment negFeedbackFragment = this.fragment;
        switch (i) {
            case 0:
                // Each call inflates a new binding; nothing is cached here.
                return NegFeedbackBinding.inflate(negFeedbackFragment.getLayoutInflater());
            default:
                return negFeedbackFragment.requireActivity();
        }
    }
}
