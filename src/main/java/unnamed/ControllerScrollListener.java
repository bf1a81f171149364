package unnamed;

import android.view.View;

import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurController;
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper;
import com.hihonor.uikit.hwscrollbarview.widget.HwScrollbarView;

/**
 * The blur pattern's scroll listener: hands each scroll of the bound view to the blur controller
 * (and to the scrollbar when one is bound), so the bars blur while content lies under them.
 * Kind 0 is a single scrollable view, 1 and 2 the back and front views of the two-view mode.
 * (ScrollChangeListener kinds 0 to 2 and ScrollChangeHandler's scrollbar kind hand on to it.)
 */
public final class ControllerScrollListener implements View.OnScrollChangeListener {
    private final HnBlurController controller;
    private final HwScrollbarView scrollbarView;
    private final int kind;

    public ControllerScrollListener(HnBlurController controller, int kind) {
        this(controller, null, kind);
    }

    public ControllerScrollListener(HnBlurController controller, HwScrollbarView scrollbarView, int kind) {
        this.controller = controller;
        this.scrollbarView = scrollbarView;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollbarView != null) {
            HnPatternHelper.notifyScrollbarControllerScroll(controller, scrollbarView, view, scrollX, scrollY,
                    oldScrollX, oldScrollY);
        } else if (kind == 1) {
            HnPatternHelper.relayScrollToController(controller, view, scrollX, scrollY, oldScrollX, oldScrollY);
        } else if (kind == 2) {
            HnPatternHelper.forwardScrollToController(controller, view, scrollX, scrollY, oldScrollX, oldScrollY);
        } else {
            HnPatternHelper.applyControllerScroll(controller, view, scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }
}
