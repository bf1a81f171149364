package unnamed;

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultWebFragment;

/**
 * Kind 14 (ResultWebFragment) of ContextFunction.currentSearchUrl, moved here unchanged (kept out of
 * the build): no file creates ContextFunction with kind 14 (only 0 to 13, 15 and 16), and the
 * fragment holds no search URL builder.
 */
final class ContextFunctionLibraryCopies {
    public final int kind;
    public final Object receiver;

    ContextFunctionLibraryCopies(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    public final String currentSearchUrl() {
        Object receiver = this.receiver;
        switch (this.kind) {
            case 14:
                return ((ResultWebFragment) receiver).buildSearchUrl();
            default:
                return null;
        }
    }
}
