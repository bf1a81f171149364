/*
 * Kotlin lambda holder that builds one of five page or card objects for an AiFileSearchFloor,
 * chosen by the index fixed at construction. Every branch passes the same values: the floor's
 * context, owner and dark-mode flag, plus the captured page id and page name.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PageCreator implements Function0 {
    public final int index;
    public final AiFileSearchFloor owner;
    public final String pageId;
    public final String pageName;

    /**
     * The argument order differs from the field order: floor, page id, page name, then index.
     */
    public PageCreator(AiFileSearchFloor aiFileSearchFloor, String pageId, String pageName, int index) {
        this.index = index;
        this.owner = aiFileSearchFloor;
        this.pageId = pageId;
        this.pageName = pageName;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        String pageName = this.pageName;
        String pageId = this.pageId;
        AiFileSearchFloor aiFileSearchFloor = this.owner;
        // Index 0 gives CalendarSuggestionAdapter, 1 AiSoCollectItemView, 2 AiCardItem and 3
        // PackageCardAdapter. Any other value, negatives included, falls to ThumbnailLoader. Each
        // invoke builds a new instance.
        switch (index) {
            case 0:
                // These checks throw if the floor, page id or page name captured at construction
                // is null, before any field of the floor is read.
                Intrinsics.checkNotNullParameter(aiFileSearchFloor, "this$0");
                Intrinsics.checkNotNullParameter(pageId, "$pageId");
                Intrinsics.checkNotNullParameter(pageName, "$pageName");
                // Reads context, owner and isDarkMode at invoke time rather than at construction,
                // so later changes to the floor are picked up.
                return new CalendarSuggestionAdapter(aiFileSearchFloor.context, aiFileSearchFloor.owner, pageId, pageName, aiFileSearchFloor.isDarkMode);
            case 1:
                Intrinsics.checkNotNullParameter(aiFileSearchFloor, "this$0");
                Intrinsics.checkNotNullParameter(pageId, "$pageId");
                Intrinsics.checkNotNullParameter(pageName, "$pageName");
                return new AiSoCollectItemView(aiFileSearchFloor.context, aiFileSearchFloor.owner, pageId, pageName, aiFileSearchFloor.isDarkMode);
            case 2:
                Intrinsics.checkNotNullParameter(aiFileSearchFloor, "this$0");
                Intrinsics.checkNotNullParameter(pageId, "$pageId");
                Intrinsics.checkNotNullParameter(pageName, "$pageName");
                return new AiCardItem(aiFileSearchFloor.context, aiFileSearchFloor.owner, pageId, pageName, aiFileSearchFloor.isDarkMode);
            case 3:
                Intrinsics.checkNotNullParameter(aiFileSearchFloor, "this$0");
                Intrinsics.checkNotNullParameter(pageId, "$pageId");
                Intrinsics.checkNotNullParameter(pageName, "$pageName");
                return new PackageCardAdapter(aiFileSearchFloor.context, aiFileSearchFloor.owner, pageId, pageName, aiFileSearchFloor.isDarkMode);
            default:
                Intrinsics.checkNotNullParameter(aiFileSearchFloor, "this$0");
                Intrinsics.checkNotNullParameter(pageId, "$pageId");
                Intrinsics.checkNotNullParameter(pageName, "$pageName");
                return new ThumbnailLoader(aiFileSearchFloor.context, aiFileSearchFloor.owner, pageId, pageName, aiFileSearchFloor.isDarkMode);
        }
    }
}
