package unnamed;

import android.graphics.drawable.Drawable;
import android.text.style.StrikethroughSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.ext.tasklist.TaskListProps;
import io.noties.markwon.ext.tasklist.TaskListSpan;

/**
 * Markwon span factory chosen by kind: 0 strikes the text through, any other kind draws a task
 * list item's box (the drawable given here), ticked when the item is done.
 */
public final class SpanFactory implements io.noties.markwon.SpanFactory {
    public final int kind;
    public final Object drawable;

    public SpanFactory(Object value, int i) {
        this.kind = i;
        this.drawable = value;
    }

    @Override
    public final Object getSpans(MarkwonConfiguration configuration, RenderProps props) {
        switch (this.kind) {
            case 0:
                return new StrikethroughSpan();
            default:
                return new TaskListSpan(configuration.theme(), (Drawable) drawable,
                        TaskListProps.DONE.get(props, Boolean.FALSE));
        }
    }
}
