package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.hihonor.search.feature.mainpage.presentation.view.FeedsCoverImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Hears that a feed cover has loaded (the loaded cover's URL). Kind 0 (the home feed holder's
 * cover): hands the URL on to the holder's cover callback and, for a real URL, shows the corner
 * frame and the cover. Kind 7 (the result page's up-text, down-image card): for a real URL, shows
 * the card's cover box and cover. Used by its callers (HomeFeedItemHolder.setupCover,
 * MultiColumnStrategy); CoverLoadCallback2 is the same callback for the huoshan path.
 */
public final class CoverLoadCallback implements Function1<Object, Unit> {
    private final int kind;
    private final FrameLayout cornerLayout;
    private final View coverView;
    private final Function1 coverCallback;
    private final FeedSingleUpTextDownImgBinding binding;

    public CoverLoadCallback(FrameLayout cornerLayout, FeedsCoverImageView coverView, Function1 coverCallback,
            Object holder, int kind) {
        this.kind = kind;
        this.cornerLayout = cornerLayout;
        this.coverView = coverView;
        this.coverCallback = coverCallback;
        this.binding = null;
    }

    public CoverLoadCallback(int kind, BaseResultCard holder, FeedSingleUpTextDownImgBinding binding) {
        this.kind = kind;
        this.cornerLayout = null;
        this.coverView = binding.coverImage;
        this.coverCallback = null;
        this.binding = binding;
    }

    @Override
    public Unit invoke(Object coverUrl) {
        String url = coverUrl instanceof String ? (String) coverUrl : "";
        if (kind == 0 && coverCallback != null) {
            coverCallback.invoke(url);
        }
        if (!StringsKt.isBlank(url)) {
            if (cornerLayout != null) {
                cornerLayout.setVisibility(View.VISIBLE);
            }
            if (binding != null) {
                binding.coverCard.setVisibility(View.VISIBLE);
            }
            coverView.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
