/*
 * Binds the notice view's children once: bind wraps a root view, the private constructor looks up
 * each child under that root, and the final fields hold them.
 */
package unnamed;

import android.view.View;

import com.dorbebex.feed.noticeview.widgetex.button.ButtonContainer;
import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * The views of feed_widget_notice_view that NoticeView reads: the notice text and the two retry
 * buttons in their container.
 */
public final class NoticeBinding {
    private final View root;
    public final HwTextView noticeText;
    public final ButtonContainer buttonContainer;
    public final HwButton errorButton;
    public final HwButton natureButton;

    /**
     * Each lookup searches only under root, so a layout lacking one of these ids leaves that field
     * null.
     */
    private NoticeBinding(View root) {
        this.root = root;
        this.noticeText = root.findViewById(R.id.noticeText);
        this.buttonContainer = root.findViewById(R.id.buttonContainer);
        this.errorButton = root.findViewById(R.id.errorButton);
        this.natureButton = root.findViewById(R.id.natureButton);
    }

    /**
     * The only way to build an instance; each call does fresh lookups.
     */
    public static NoticeBinding bind(View view) {
        return new NoticeBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
