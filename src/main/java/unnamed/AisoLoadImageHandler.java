/*
 * A two-mode Function1 used around image loading, with kind choosing the mode. Kind 0 receives a
 * CallbackPair and fills it: its first slot gets a kind-1 handler sharing the same container and
 * photo view, and its second slot gets a SearchCallbackHandler. Any other kind is the failure
 * path. It receives an Exception, puts a placeholder drawable into the photo view, turns zoom off,
 * pads the bottom by 40 dp, sets a load-failed tip and, when no paint exists yet, builds one for
 * that tip. The setup path returns Unit and the failure path returns Boolean.TRUE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.hihonor.search.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AisoLoadImageHandler implements Function1 {
	public final int kind;
	public final ViewGroup container;
	public final PhotoView photoView;

	public AisoLoadImageHandler(ViewGroup viewGroup, PhotoView photoView, int i) {
		this.kind = i;
		this.container = viewGroup;
		this.photoView = photoView;
	}

	@Override
	public final Object invoke(Object obj) {
		int i = this.kind;
		PhotoView photoView = this.photoView;
		ViewGroup container = this.container;
		switch (i) {
			case 0:
				CallbackPair pair = (CallbackPair) obj;
				Intrinsics.checkNotNullParameter(container, "$container");
				Intrinsics.checkNotNullParameter(photoView, "$photoView");
				Intrinsics.checkNotNullParameter(pair, "$this$loadImage");
				// The failure handler is built here so that it captures the same container and
				// photoView as this setup call.
				pair.first = new AisoLoadImageHandler(container, photoView, 1);
				pair.second = new SearchCallbackHandler(18);
				return Unit.INSTANCE;
			default:
				Exception e = (Exception) obj;
				Intrinsics.checkNotNullParameter(container, "$container");
				Intrinsics.checkNotNullParameter(photoView, "$photoView");
				// The placeholder drawable is kept in a local variable because the check below
				// compares it with what the view shows after setImageDrawable.
				Drawable drawable = ViewFinder.getDrawable(container.getContext(), R.drawable.aiso_icsvg_public_photo);
				Context context = container.getContext();
				Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
				// 40 dp is converted with the container's context. For example, at a density of
				// 3.0 the bottom padding becomes 120 px.
				int paddingBottom = ScreenUtils.dpToPx(context, (float) 40);
				photoView.setImageDrawable(drawable);
				photoView.setZoomable(false);
				photoView.setPadding(0, 0, 0, paddingBottom);
				photoView.layout(0, 0, 0, paddingBottom);
				photoView.setTips(photoView.getContext().getString(R.string.aiso_load_failed));
				// The tip paint is built at most once per view, because an existing paint is left
				// untouched. It is styled only while the placeholder drawable is the one shown.
				// invalidate runs only when no paint existed before this call.
				if (photoView.paint == null) {
					if (Intrinsics.areEqual(photoView.getDrawable(), drawable)) {
						photoView.paint = new Paint();
						Paint paint = photoView.paint;
						if (paint != null) {
							paint.setColor(photoView.getResources().getColor(R.color.magic_text_secondary_inverse));
						}
						Paint paint2 = photoView.paint;
						if (paint2 != null) {
							paint2.setAntiAlias(true);
						}
						// The typeface family name comes from a string resource, so the tip font
						// follows whatever that resource holds.
						Typeface create = Typeface.create(photoView.getContext().getResources().getString(R.string.magic_text_font_family_regular), Typeface.NORMAL);
						Paint paint3 = photoView.paint;
						if (paint3 != null) {
							paint3.setTypeface(create);
						}
						float dimensionPixelSize = (float) photoView.getResources().getDimensionPixelSize(R.dimen.magic_text_size_body2);
						Paint paint4 = photoView.paint;
						if (paint4 != null) {
							paint4.setTextSize(dimensionPixelSize);
						}
					}
					photoView.invalidate();
				}
				return Boolean.TRUE;
		}
	}
}
