/*
 * One Animator listener shared by several screens, with kind choosing what target and payload hold
 * and what each animation phase does to them. Start handlers mostly show or prepare a view. End
 * handlers hide views, finish the home activity or reset nested scroll state. Cancel and repeat
 * act only for a few kinds. The casts in each branch fix the types target and payload must have
 * for that kind, and a mismatched pair fails with ClassCastException when the event fires.
 */
package unnamed;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.view.CornerRadiusView;
import com.hihonor.search.feature.mainpage.presentation.view.DarkWordViewSwitcher;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.UniversalDownloadCardView;
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedParentRecyclerView;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.view.ExposureHwButton;
import com.hihonor.search.widget.exposure.view.ExposureLinerLayoutAlpha;

import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class OverScrollAnimatorListener implements Animator.AnimatorListener {
	/**
	 * Kinds 0 to 9 have their own cases. Any other kind is handled only by onAnimationEnd's
	 * default branch.
	 */
	public final int kind;
	public final Object target;
	public final Object payload;
	
	public OverScrollAnimatorListener(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}
	
	@Override
	public void onAnimationStart(Animator p0) {
		switch (kind) {
			case 0:
				((ExposureLinerLayoutAlpha) payload).setVisibility(View.VISIBLE);
				break;
			case 1:
				// For kind 1, start posts ViewActionRunnable mode 2 and cancel posts mode 1. Both go
				// through the adapter's main handler.
				Intrinsics.checkNotNullParameter(p0, "animation");
				Handler handler = ((AiHeadAdapter) target).mainHandler;
				AiHeadBinding binding = (AiHeadBinding) payload;
				ViewActionRunnable runnable = new ViewActionRunnable(binding, 2);
				handler.post(runnable);
				break;
			case 2:
				((ExposureHwButton) payload).setVisibility(View.VISIBLE);
				break;
			case 3:
				break;
			case 4:
				// Kind 4 shows the activity's aiBgView if it exists. At the end the Lottie target
				// is dimmed to 0.15 alpha.
				View lottie = ((HomeActivity) payload).aiBgView;
				if (lottie != null) {
					lottie.setVisibility(View.VISIBLE);
				}
				break;
			case 5:
				Intrinsics.checkNotNullParameter(p0, "animation");
				((RotateAnimation) target).start();
				break;
			case 6:
				LogUtils utils = LogUtils.INSTANCE;
				// Kind 6 calls payload at start and target at end, and skips either one when it is
				// null.
				Function0 callback = ((Function0) payload);
				if (callback != null) {
					callback.invoke();
				}
				break;
			case 7:
				Intrinsics.checkNotNullParameter(p0, "animation");
				LogUtils.INSTANCE.i("BottomNavAnimatorHelper", 
						StringFormat.concat("expandAnimator onAnimationStart ", ((LinearLayout) target).getVisibility()));
				((LinearLayout) target).setAlpha(1);
				((LinearLayout) target).setVisibility(View.VISIBLE);
				break;
			case 8:
				Intrinsics.checkNotNullParameter(p0, "p0");
				((TextView) target).setTextColor(((DarkWordViewSwitcher) payload).blackColor);
				break;
			case 9:
				View view = (View) target;
				// Kind 9 shifts target down by its own height before the card becomes visible. For
				// example, a 120 px tall view starts at translationY 120.
				view.setTranslationY(view.getHeight());
				((UniversalDownloadCardView) payload).setVisibility(View.VISIBLE);
				break;
		}
	}
	
	@Override
	public void onAnimationEnd(Animator p0) {
		switch (kind) {
			case 0:
				((ExposureLinerLayoutAlpha) target).setVisibility(View.GONE);
				break;
			case 1:
				Intrinsics.checkNotNullParameter(p0, "animation");
				break;
			case 2:
				((ExposureHwButton) target).setVisibility(View.GONE);
				break;
			case 3:
				// Kind 3 releases every registered search-panel callback, tags payload with
				// finish_delayed_45 set to true, and only then finishes the activity.
				HomeAnimController controller = (HomeAnimController) this.target;
				for (SearchPanelCallbacks iSearchPanelCallback : controller.activity.callbacks) {
					iSearchPanelCallback.onRelease();
				}
				((View) payload).setTag(R.id.finish_delayed_45, true);
				controller.activity.finish();
				LogUtils.INSTANCE.i("HomeAnim", "startFinishAnimaV6 onEnd T1_");
				break;
			case 4:
				((LottieAnimationView) target).setAlpha(0.15f);
				break;
			case 5:
				Intrinsics.checkNotNullParameter(p0, "animation");
				RefreshBtnHelper holder = (RefreshBtnHelper) payload;
				if (holder.fab != null) {
					// Posts the follow-up 200 ms after the end. It is skipped when the helper has
					// no view.
					holder.fab.postDelayed(new DispatchRunnable5(holder, 16), 200);
				}
				break;
			case 6:
				LogUtils utils = LogUtils.INSTANCE;
				Function0 callback = ((Function0) target);
				if (callback != null) {
					callback.invoke();
				}
				break;
			case 7:
				Intrinsics.checkNotNullParameter(p0, "animation");
				((LinearLayout) target).setVisibility(View.GONE);
				((CornerRadiusView) payload).setVisibility(View.VISIBLE);
				LogUtils.INSTANCE.i("BottomNavAnimatorHelper", 
						StringFormat.concat("expandAnimator onAnimationEnd ", ((LinearLayout) target).getVisibility()));
				break;
			case 8:
				Intrinsics.checkNotNullParameter(p0, "p0");
				break;
			case 9:
				break;
			default:
				try {
					// The default branch uses the reflected setScrollState method to set the
					// parent, and then the child list when it is non-null, to state 0 (idle). It
					// then drops the parent's overScrollAnimator reference. Any reflective failure
					// is rethrown unchanged.
					NestedParentRecyclerView parentView = (NestedParentRecyclerView) this.target;
					Method setScrollStateMethod = NestedParentRecyclerView.peekSetScrollStateMethod(parentView);
					setScrollStateMethod.invoke(parentView, 0);
					RecyclerView recyclerView = (RecyclerView) payload;
					if (recyclerView != null) {
						NestedParentRecyclerView.peekSetScrollStateMethod(parentView).invoke(recyclerView, 0);
					}
					parentView.overScrollAnimator = null;
				} catch (Throwable e) {
					throw sneakyThrow(e);
				}
				break;
		}
	}
	
	@Override
	public void onAnimationCancel(Animator p0) {
		switch (kind) {
			case 1:
				Intrinsics.checkNotNullParameter(p0, "animation");
				Handler handler = ((AiHeadAdapter) this.target).mainHandler;
				AiHeadBinding binding = (AiHeadBinding) this.payload;
				ViewActionRunnable runnable = new ViewActionRunnable(binding, 1);
				handler.post(runnable);
				break;
			case 5:
				Intrinsics.checkNotNullParameter(p0, "animation");
				break;
			case 6:
				LogUtils utils = LogUtils.INSTANCE;
				break;
			case 7:
				Intrinsics.checkNotNullParameter(p0, "animation");
				LogUtils.INSTANCE.i("BottomNavAnimatorHelper", 
						"expandAnimator onAnimationCancel");
				break;
			case 8:
				Intrinsics.checkNotNullParameter(p0, "p0");
				break;
		}
	}
	
	@Override
	public void onAnimationRepeat(Animator p0) {
		switch (kind) {
			case 1:
				Intrinsics.checkNotNullParameter(p0, "animation");
				break;
			case 5:
				Intrinsics.checkNotNullParameter(p0, "animation");
				break;
			case 7:
				Intrinsics.checkNotNullParameter(p0, "animation");
				break;
			case 8:
				Intrinsics.checkNotNullParameter(p0, "p0");
				break;
		}
	}

	// Rethrows checked exceptions from reflective calls without wrapping them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
