package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

/**
 * What a negative-feedback pop layer is built from: the activity it covers, the anchor, the popup
 * content and the callbacks run when it is shown and dismissed.
 */
public final class PopLayerArgs {
    public FragmentActivity activity;
    public AnchorInfo anchor;
    public FeedbackInfo feedbackInfo;
    public Function0 onShowCallback;
    public Function0 onDismissCallback;
}
