package unnamed;

import com.hihonor.search.utils.LogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The end callback of the gesture page's pull-down animation (HomeGestureAnimator.startPullDownAnim
 * sets it as onEndCallback; PullDownAnimRunnable calls it with whether the pull-down state was 6).
 * The page's alpha was reset before the pull-down, so at its end the page is brought in for the
 * tag: with the enter animation (a gesture entry), or at once when no animation was asked for.
 */
public final class CallbackHelper implements Function1<Object, Object> {
    private final HomeGestureAnimator animator;
    private final String fromTag;
    private final boolean isNoAnim;

    public CallbackHelper(HomeGestureAnimator animator, String fromTag, boolean isNoAnim) {
        this.animator = animator;
        this.fromTag = fromTag;
        this.isNoAnim = isNoAnim;
    }

    @Override
    public Object invoke(Object stateReached) {
        LogUtils.INSTANCE.i("HomeAnimatorV9", "pullDownAnimEnd " + fromTag + " " + stateReached + " " + isNoAnim + " T3_");
        if (isNoAnim) {
            animator.getAnimator().transitionTo(animator.getContentView(), animator.getSearchHomeView(),
                    animator.getWallpaperView(), fromTag, false, false);
        } else {
            animator.getAnimator().startEnterAnim(animator.getSearchHomeView(), animator.getWallpaperView(), fromTag,
                    PageTransition.GESTURE);
        }
        return Unit.INSTANCE;
    }
}
