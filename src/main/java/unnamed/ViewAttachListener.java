/*
 * One attach-state listener class serves three roles, chosen by kind. Kind 0 does nothing on
 * attach; on detach it passes its target pre-draw listener to SizeAttachListener.detach. Kind 1
 * updates the associate-words child adapter's span count for the target list each time the list
 * attaches. Any other kind sets up the nested parent of a TabContentFragment on the first attach
 * only.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.TabContentFragment;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public ViewAttachListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        int kind = this.kind;
        Object target = this.target;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                ((AssociateWordsItemAdapter) ((AssociateWordsAdapter) owner).childAdapter$delegate.getValue()).updateSpanCount((HwRecyclerView) target);
                return;
            default:
                ((View) owner).removeOnAttachStateChangeListener(this);
                ((TabContentFragment) target).setupNestedParent(view);
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                // Detach work for kind 0 goes to SizeAttachListener with this listener, the view
                // and the target pre-draw listener.
                SizeAttachListener.detach(this, view, (SizeOnPreDrawListener) this.target);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
            default:
                return;
        }
    }
}
