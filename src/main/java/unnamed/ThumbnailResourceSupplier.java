/*
 * Zero-argument supplier that returns one of several styling values for a ThumbnailView, chosen by
 * kind, so each value can be fetched lazily through the same class.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.view.ThumbnailView;
import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailResourceSupplier implements NoArgFunction {
    public final int kind;
    public final ThumbnailView view;

    public ThumbnailResourceSupplier(ThumbnailView thumbnailView, int n) {
        this.kind = n;
        this.view = thumbnailView;
    }

    @Override
    public final Object invoke() {
        final View thumbnailView = this.view;
        // Kinds 0 and 1 give integer pixel spacings, 2 and 3 corner radii as floats, 4 a float
        // text size, 5 a font family string, and any other kind a colour int. Callers must cast to
        // match.
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(thumbnailView, "this$0");
                return thumbnailView.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_middle);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(thumbnailView, "this$0");
                return thumbnailView.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(thumbnailView, "this$0");
                // getDimensionPixelSize returns an int before the cast, so this float radius is
                // always a whole number.
                return (float)thumbnailView.getResources().getDimensionPixelSize(R.dimen.magic_corner_radius_large);
            }
            case 3: {
                Intrinsics.checkNotNullParameter(thumbnailView, "this$0");
                return (float)thumbnailView.getResources().getDimensionPixelSize(R.dimen.magic_corner_radius_xsmal);
            }
            case 4: {
                Intrinsics.checkNotNullParameter(thumbnailView, "this$0");
                // getDimension keeps the fractional pixel value, unlike the kinds that use
                // getDimensionPixelSize.
                return thumbnailView.getResources().getDimension(R.dimen.magic_text_size_body1);
            }
            case 5: {
                Intrinsics.checkNotNullParameter(thumbnailView, "this$0");
                return thumbnailView.getResources().getString(R.string.magic_text_font_family_demibold);
            }
            default: {
                Intrinsics.checkNotNullParameter(thumbnailView, "this$0");
                // Reads the colour through the view's context so its theme applies; any kind
                // outside 0-5, including negatives, lands here.
                return thumbnailView.getContext().getColor(com.hihonor.feed.R.color.magic_text_primary_inverse);
            }
        }
    }
}
