/*
 * Runs with the URL of a successfully loaded cover image and returns Unit. It forwards the URL to
 * the optional success callback. When the URL is not blank, it also makes the optional placeholder
 * layout and the cover view visible. Both mode branches run the same checks and steps, so mode
 * does not change the outcome.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.widget.FrameLayout;

import com.hihonor.search.feature.mainpage.presentation.view.FeedsCoverImageView;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class CoverLoadCallback2 implements Function1 {
  public final int mode;
  public final Function1 successCallback;
  public final FrameLayout placeholderLayout;
  public final FeedsCoverImageView coverView;

  public CoverLoadCallback2(Function1 successCallback, FrameLayout placeholderLayout, FeedsCoverImageView coverView, int mode) {
    this.mode = mode;
    this.successCallback = successCallback;
    this.placeholderLayout = placeholderLayout;
    this.coverView = coverView;
  }

  @Override
  public final Object invoke(Object obj) {
    String str = (String) obj;
    int currentMode = mode;
    Unit unit = Unit.INSTANCE;
    FrameLayout frameLayout = placeholderLayout;
    Function1 function12 = successCallback;
    FeedsCoverImageView feedsCoverImageView = coverView;
    switch (currentMode) {
      case 0:
        // These checks fail before any callback runs if the cover view or the URL is null.
        Intrinsics.checkNotNullParameter(feedsCoverImageView, "$ivCover");
        Intrinsics.checkNotNullParameter(str, "successUrl");
        // The success callback is invoked even for a blank URL; only the visibility change depends
        // on the URL's content.
        if (function12 != null) {
          function12.invoke(str);
        }
        // Blank means empty or whitespace only; a URL of "  " leaves both views in their current
        // visibility.
        if (!StringsKt.isBlank(str)) {
          if (frameLayout != null) {
            ViewVisibleKt.setViewVisible(frameLayout, true);
          }
          ViewVisibleKt.setViewVisible(feedsCoverImageView, true);
        }
        break;
      default:
        int defaultFlag = HomeFeedItemHolder.STABILITY;
        Intrinsics.checkNotNullParameter(feedsCoverImageView, "$ivCover");
        Intrinsics.checkNotNullParameter(str, "successUrl");
        if (function12 != null) {
          function12.invoke(str);
        }
        if (!StringsKt.isBlank(str)) {
          if (frameLayout != null) {
            ViewVisibleKt.setViewVisible(frameLayout, true);
          }
          ViewVisibleKt.setViewVisible(feedsCoverImageView, true);
        }
        break;
    }
    return unit;
  }
}
