/*
 * Routes a window's content, focus, input dispatch and saved view state through one FrameLayout
 * that serves as both the decor view and the parent of the content. Setters for colours, title,
 * background and volume stream store or forward their values, so the matching getters read them
 * back. Panel, feature-drawable, surface and input-queue calls do nothing, and the panel and
 * shortcut queries answer false. The frame exists once construction ends, so content calls may
 * come in any order.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.InputQueue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * The window of a MockActivity (a card rendered outside a real activity): a plain frame that
 * holds the content views and keeps the title, colours and background it is given. It has no
 * panels, no input queue and no surface of its own.
 */
public class MockWindow extends Window {
    private final FrameLayout decor;
    private int statusBarColor;
    private int navigationBarColor;
    /**
     * A fresh window reports the default stream until setVolumeControlStream stores another.
     */
    private int volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE;

    public MockWindow(Context context) {
        super(context);
        // The frame is made once and never replaced, so every content call below works on the same
        // parent.
        decor = new FrameLayout(context);
    }

    @Override
    public void takeSurface(SurfaceHolder.Callback2 callback) {
    }

    @Override
    public void takeInputQueue(InputQueue.Callback callback) {
    }

    @Override
    public boolean isFloating() {
        return false;
    }

    @Override
    public void alwaysReadCloseOnTouchAttr() {
    }

    @Override
    public void setContentView(int layoutResID) {
        // Clearing first means replacing the layout never stacks old views under the new ones;
        // addContentView skips this step to append.
        decor.removeAllViews();
        // Passing true attaches the inflated views straight into the frame, which also supplies
        // their layout params.
        getLayoutInflater().inflate(layoutResID, decor, true);
    }

    @Override
    public void setContentView(View view) {
        // With no params given, the view fills the frame in both directions.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        decor.removeAllViews();
        decor.addView(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        // Existing children stay, and the new view is drawn above them in the frame.
        decor.addView(view, params);
    }

    @Override
    public void clearContentView() {
        decor.removeAllViews();
    }

    @Override
    public View getCurrentFocus() {
        // Searches only the frame's subtree and gives null when nothing in it holds focus.
        return decor.findFocus();
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        // A new lookup on each call, bound to the window's context.
        return LayoutInflater.from(getContext());
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title lives only in the window attributes; setTitleColor discards its colour.
        getAttributes().setTitle(title);
    }

    @Override
    public void setTitleColor(int textColor) {
    }

    @Override
    public void openPanel(int featureId, KeyEvent event) {
    }

    @Override
    public void closePanel(int featureId) {
    }

    @Override
    public void togglePanel(int featureId, KeyEvent event) {
    }

    @Override
    public void invalidatePanelMenu(int featureId) {
    }

    @Override
    public boolean performPanelShortcut(int featureId, int keyCode, KeyEvent event, int flags) {
        return false;
    }

    @Override
    public boolean performPanelIdentifierAction(int featureId, int id, int flags) {
        return false;
    }

    @Override
    public void closeAllPanels() {
    }

    @Override
    public boolean performContextMenuIdentifierAction(int id, int flags) {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        // Applies to the frame, so it is drawn behind all content; null removes it.
        decor.setBackground(drawable);
    }

    @Override
    public void setFeatureDrawableResource(int featureId, int resId) {
    }

    @Override
    public void setFeatureDrawableUri(int featureId, Uri uri) {
    }

    @Override
    public void setFeatureDrawable(int featureId, Drawable drawable) {
    }

    @Override
    public void setFeatureDrawableAlpha(int featureId, int alpha) {
    }

    @Override
    public void setFeatureInt(int featureId, int value) {
    }

    @Override
    public void takeKeyEvents(boolean get) {
    }

    @Override
    public boolean superDispatchKeyEvent(KeyEvent event) {
        // Each superDispatch method hands the event to the frame's own dispatch, so its children
        // receive it; true means one of them consumed it.
        return decor.dispatchKeyEvent(event);
    }

    @Override
    public boolean superDispatchKeyShortcutEvent(KeyEvent event) {
        return decor.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean superDispatchTouchEvent(MotionEvent event) {
        return decor.dispatchTouchEvent(event);
    }

    @Override
    public boolean superDispatchTrackballEvent(MotionEvent event) {
        return decor.dispatchTrackballEvent(event);
    }

    @Override
    public boolean superDispatchGenericMotionEvent(MotionEvent event) {
        return decor.dispatchGenericMotionEvent(event);
    }

    @Override
    public View getDecorView() {
        return decor;
    }

    @Override
    public View peekDecorView() {
        // Returns the same frame as getDecorView, because the frame always exists after
        // construction.
        return decor;
    }

    @Override
    public Bundle saveHierarchyState() {
        SparseArray<android.os.Parcelable> states = new SparseArray<>();
        // States are keyed by view ID, so only views with IDs keep their state across a save and
        // restore.
        decor.saveHierarchyState(states);
        Bundle bundle = new Bundle();
        // The "views" key must match the one restoreHierarchyState reads.
        bundle.putSparseParcelableArray("views", states);
        return bundle;
    }

    @Override
    public void restoreHierarchyState(Bundle savedInstanceState) {
        // The bundle is dereferenced directly, so it must not be null; a bundle without "views"
        // restores nothing.
        SparseArray<android.os.Parcelable> states = savedInstanceState.getSparseParcelableArray("views");
        if (states != null) {
            decor.restoreHierarchyState(states);
        }
    }

    @Override
    protected void onActive() {
    }

    @Override
    public void setChildDrawable(int featureId, Drawable drawable) {
    }

    @Override
    public void setChildInt(int featureId, int value) {
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void setVolumeControlStream(int streamType) {
        volumeControlStream = streamType;
    }

    @Override
    public int getVolumeControlStream() {
        return volumeControlStream;
    }

    @Override
    public int getStatusBarColor() {
        return statusBarColor;
    }

    @Override
    public void setStatusBarColor(int color) {
        statusBarColor = color;
    }

    @Override
    public int getNavigationBarColor() {
        return navigationBarColor;
    }

    @Override
    public void setNavigationBarColor(int color) {
        navigationBarColor = color;
    }

    @Override
    public void setDecorCaptionShade(int decorCaptionShade) {
    }

    @Override
    public void setResizingCaptionDrawable(Drawable drawable) {
    }

    @Override
    public void onMultiWindowModeChanged() {
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
    }
}
