/*
 * Text callback for a single-topic feed item binding. It makes flContainer visible and marks
 * llTitle selected exactly when the received text is non-blank. Both branches of the kind switch
 * perform the same steps and return Unit; the default branch also reads
 * HomeFeedItemHolder.STABILITY first.
 */
package unnamed;

import android.widget.FrameLayout;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class TopicTextSelectionAction implements Function1 {
    public final ItemHomeFeedSingleTopicUptextBinding binding;
    /**
     * Kind 0 picks the first branch, and any other value picks the default branch.
     */
    public final int kind;

    public TopicTextSelectionAction(ItemHomeFeedSingleTopicUptextBinding itemHomeFeedSingleTopicUptextBinding, int i) {
        this.kind = i;
        this.binding = itemHomeFeedSingleTopicUptextBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        ItemHomeFeedSingleTopicUptextBinding itemHomeFeedSingleTopicUptextBinding = this.binding;
        switch (i) {
            case 0:
                String text = (String) obj;
                // These checks throw a Kotlin null-check exception if the binding or the text is
                // null, before any view changes.
                Intrinsics.checkNotNullParameter(itemHomeFeedSingleTopicUptextBinding, "$this_topicUpTextDownImgShow");
                Intrinsics.checkNotNullParameter(text, "it");
                FrameLayout flContainer = itemHomeFeedSingleTopicUptextBinding.flContainer;
                Intrinsics.checkNotNullExpressionValue(flContainer, "flContainer");
                ViewVisibleKt.setViewVisible(flContainer, true);
                // isBlank is true for empty or whitespace-only text. For example, "  " leaves
                // llTitle unselected while "News" selects it; the container is shown either way.
                itemHomeFeedSingleTopicUptextBinding.llTitle.setSelected(!kotlin.text.StringsKt.isBlank(text));
                return unit;
            default:
                String text2 = (String) obj;
                int i2 = HomeFeedItemHolder.STABILITY;
                Intrinsics.checkNotNullParameter(itemHomeFeedSingleTopicUptextBinding, "$this_topicUpTextDownImgShow");
                Intrinsics.checkNotNullParameter(text2, "it");
                FrameLayout flContainer2 = itemHomeFeedSingleTopicUptextBinding.flContainer;
                Intrinsics.checkNotNullExpressionValue(flContainer2, "flContainer");
                ViewVisibleKt.setViewVisible(flContainer2, true);
                itemHomeFeedSingleTopicUptextBinding.llTitle.setSelected(!kotlin.text.StringsKt.isBlank(text2));
                return unit;
        }
    }
}
