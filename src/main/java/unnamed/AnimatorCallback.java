package unnamed;

/**
 * The search box's listener for the keyboard (IME) inset animation: the inset callbacks
 * (WebKeyBoardAnimationCallback, TranslateInsetsAnimationCallback) report its start, frames,
 * progress and end, and a reset of the box to its rest place; the pages' listeners
 * (ImeAnimationListener, WebImeAnimatorCallback, AiAgentImeAnimListener) move and blur the box.
 * The two sides use different names for each step, so the callers' names
 * hand on to the names the listeners implement.
 */
public interface AnimatorCallback {
    /** The animation starts; show: the keyboard comes up; the second flag: a small or floating keyboard. */
    void onAnimStart(boolean show, boolean smallOrFloating);

    void onAnimEnd(boolean show, boolean smallOrFloating);

    void onAnimPrepare();

    /** The animation's progress (0 to 1). */
    default void onAnimProgress(float fraction) {
        onProgress(fraction);
    }

    default void onProgress(float fraction) {
    }

    /** The box goes back to its rest place. */
    default void onResetToBottom() {
        onAnimReset();
    }

    default void onAnimReset() {
    }

    /** The box was moved in this frame. */
    default void onAnimFrame() {
    }

    default void onAnimCancel() {
    }

    default void onKeyboardAnimStart(boolean show, boolean smallOrFloating) {
        onAnimStart(show, smallOrFloating);
    }

    default void onAnimationStart(boolean show, boolean smallOrFloating) {
        onAnimStart(show, smallOrFloating);
    }

    default void onKeyboardAnimEnd(boolean show, boolean smallOrFloating) {
        onAnimEnd(show, smallOrFloating);
    }

    default void onAnimationEnd(boolean show, boolean smallOrFloating) {
        onAnimEnd(show, smallOrFloating);
    }

    default void onKeyboardAnimPrepare() {
        onAnimPrepare();
    }

    default void onAnimationPrepare() {
        onAnimPrepare();
    }

    default void onKeyboardProgress(float fraction) {
        onAnimProgress(fraction);
    }

    default void onShowDefault() {
        onResetToBottom();
    }

    default void showDefaultView() {
        onResetToBottom();
    }

    default void onTranslate() {
        onAnimFrame();
    }

    default void onTranslationChanged() {
        onAnimFrame();
    }
}
