package unnamed;

import java.util.Collections;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Implementation of {@link gk0} that always hands the same value to the value callback.
 * <p>
 * The `value` param is passed directly into the value callback.
 */
public final class cp9 extends com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation {

	public final Object i;

	public cp9(LottieValueCallback valueCallback, Object value) {
		super(Collections.emptyList());
		j(valueCallback);
		this.i = value;
	}

	@Override
	public final float b() {
		// Reports an end progress of 1, so progress runs over a single 0..1 span.
		return 1f;
	}

	@Override
	public final void i(float progress) {
		d = progress;
	}

	@Override
	public final Object e() {
		// Interpolates between the same start and end value, so the stored value comes back
		// whatever the progress.
		return e.I(0, 0, i, i, d, d, d);
	}

	@Override
	public final Object f(e45 keyFrame, float keyframeProgress) {
		return e();
	}

	@Override
	public final void h() {
		if (e != null) {
			super.h();
		}
	}
}
