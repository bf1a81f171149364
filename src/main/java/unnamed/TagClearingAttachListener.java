/*
 * Attach-state listener that cleans up a TextView's scheduled content when it is detached, with
 * its kind choosing what is cleaned. Kind 0 clears table spans through DefaultCoroutineContext,
 * removes itself from the text view and clears the tables scheduler tag. Other kinds unschedule
 * async drawables, remove themselves from the detached view and clear the drawables scheduler tag.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.hihonor.search.R;
import kotlin.jvm.internal.Intrinsics;
import io.noties.markwon.image.AsyncDrawableScheduler;

public final class TagClearingAttachListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final TextView view;

    public TagClearingAttachListener(TextView textView, int i) {
        this.kind = i;
        this.view = textView;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
        // Attaching does nothing beyond the null check for kind 0.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                return;
            default:
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
        int i = this.kind;
        TextView textView = this.view;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                DefaultCoroutineContext.clearTableSpans(textView);
                // Removing itself means the cleanup runs at most once per registration.
                textView.removeOnAttachStateChangeListener(this);
                textView.setTag(R.id.markwon_tables_scheduler, null);
                return;
            default:
                AsyncDrawableScheduler.unschedule(textView);
                v.removeOnAttachStateChangeListener(this);
                v.setTag(R.id.markwon_drawables_scheduler, null);
                return;
        }
    }
}
