/*
 * Relays over-scroll from a recycler view to an HwSubHeader. Each over-scroll amount, and 0 when
 * over-scroll ends, is passed to HwSubHeader.a, followed by a call to HwSubHeader.e. The amount
 * then goes to onTopOverScroll on whatever HwSubHeader.f returns, when that is non-null.
 */
package unnamed;

import com.hihonor.uikit.hwrecyclerview.widget.HwOnOverScrollListener;
import com.hihonor.uikit.hwsubheader.widget.HwSubHeader;

public final class SubHeaderOverScrollListener implements HwOnOverScrollListener {
    public final HwSubHeader this$0;

    public SubHeaderOverScrollListener(HwSubHeader header) {
        this.this$0 = header;
    }

    @Override // com.hihonor.uikit.hwrecyclerview.widget.HwOnOverScrollListener
    public final void onOverScrollEnd() {
        // The end is handled as an over-scroll of 0, so the header goes through the same sequence
        // of calls with a zero amount.
        HwSubHeader.a(this.this$0, 0.0f);
        HwSubHeader.e(this.this$0);
        if (HwSubHeader.f(this.this$0) != null) {
            HwSubHeader.f(this.this$0).onTopOverScroll(0.0f);
        }
    }

    /**
     * Start needs no action; all the work happens for each amount and at the end.
     */
    @Override // com.hihonor.uikit.hwrecyclerview.widget.HwOnOverScrollListener
    public final void onOverScrollStart() {
    }

    @Override // com.hihonor.uikit.hwrecyclerview.widget.HwOnOverScrollListener
    public final void onOverScrolled(float f) {
        HwSubHeader.a(this.this$0, f);
        HwSubHeader.e(this.this$0);
        if (HwSubHeader.f(this.this$0) != null) {
            HwSubHeader.f(this.this$0).onTopOverScroll(f);
        }
    }
}
