package unnamed;

import android.view.View;

/**
 * The negative-feedback popup's content: the view it shows and its gap in pixels from the anchor.
 */
public final class FeedbackInfo {
    public View contentView;
    public int offset;
}
