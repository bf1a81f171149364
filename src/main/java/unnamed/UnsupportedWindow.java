/*
 * Window subclass that can be built from a Context but throws UnsupportedOperationException from
 * every method it overrides. Only Window methods it leaves alone keep working, so any code handed
 * this window must stay off content, panels, decor, colors, state and input.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.InputQueue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public final class UnsupportedWindow extends Window {
    public UnsupportedWindow(Context context) {
        super(context);
    }

    /**
     * All three content setters throw, so no view hierarchy can be installed.
     */
    @Override
    public final void setContentView(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setContentView(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        throw new UnsupportedOperationException();
    }

    /**
     * Adding views on top of content fails the same way as setting it.
     */
    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        throw new UnsupportedOperationException();
    }

    /**
     * Panel operations throw rather than doing nothing, so every menu or panel call surfaces as an
     * exception.
     */
    @Override
    public final void closeAllPanels() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void closePanel(int i) {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws instead of returning null, so a caller checking for no focus gets an exception.
     */
    @Override
    public final View getCurrentFocus() {
        throw new UnsupportedOperationException();
    }

    /**
     * getDecorView and peekDecorView both throw, so there is no way to probe for a decor view.
     */
    @Override
    public final View getDecorView() {
        throw new UnsupportedOperationException();
    }

    /**
     * No inflater is available from this window.
     */
    @Override
    public final LayoutInflater getLayoutInflater() {
        throw new UnsupportedOperationException();
    }

    /**
     * The bar color getters and setters throw rather than reporting or accepting a color.
     */
    @Override
    public final int getNavigationBarColor() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getStatusBarColor() {
        throw new UnsupportedOperationException();
    }

    /**
     * The volume stream getter and its setter both throw.
     */
    @Override
    public final int getVolumeControlStream() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void invalidatePanelMenu(int i) {
        throw new UnsupportedOperationException();
    }

    /**
     * Even this simple query about the window is not answered.
     */
    @Override
    public final boolean isFloating() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isShortcutKey(int i, KeyEvent keyEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onActive() {
        throw new UnsupportedOperationException();
    }

    /**
     * Delivering a configuration change to this window throws, like onActive.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void openPanel(int i, KeyEvent keyEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final View peekDecorView() {
        throw new UnsupportedOperationException();
    }

    /**
     * Identifier and shortcut actions throw instead of returning false, so a caller can't treat
     * them as not handled.
     */
    @Override
    public final boolean performContextMenuIdentifierAction(int i, int i2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean performPanelIdentifierAction(int i, int i2, int i3) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean performPanelShortcut(int i, int i2, KeyEvent keyEvent, int i3) {
        throw new UnsupportedOperationException();
    }

    /**
     * Saving and restoring hierarchy state both throw, so this window's state can't be kept across
     * recreation.
     */
    @Override
    public final void restoreHierarchyState(Bundle bundle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Bundle saveHierarchyState() {
        throw new UnsupportedOperationException();
    }

    /**
     * Every drawable, feature and caption setter from here on throws.
     */
    @Override
    public final void setBackgroundDrawable(Drawable drawable) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setChildDrawable(int i, Drawable drawable) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setChildInt(int i, int i2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setDecorCaptionShade(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setFeatureDrawable(int i, Drawable drawable) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setFeatureDrawableAlpha(int i, int i2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setFeatureDrawableResource(int i, int i2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setFeatureDrawableUri(int i, Uri uri) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setFeatureInt(int i, int i2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setNavigationBarColor(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setResizingCaptionDrawable(Drawable drawable) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setStatusBarColor(int i) {
        throw new UnsupportedOperationException();
    }

    /**
     * The title and its color can't be set.
     */
    @Override
    public final void setTitle(CharSequence charSequence) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setTitleColor(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setVolumeControlStream(int i) {
        throw new UnsupportedOperationException();
    }

    /**
     * Each superDispatch method throws, so no input event reaches any content.
     */
    @Override
    public final boolean superDispatchGenericMotionEvent(MotionEvent motionEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean superDispatchKeyShortcutEvent(KeyEvent keyEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean superDispatchTouchEvent(MotionEvent motionEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean superDispatchTrackballEvent(MotionEvent motionEvent) {
        throw new UnsupportedOperationException();
    }

    /**
     * Taking the input queue, key events or the surface all throw.
     */
    @Override
    public final void takeInputQueue(InputQueue.Callback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void takeKeyEvents(boolean z) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void takeSurface(SurfaceHolder.Callback2 callback2) {
        throw new UnsupportedOperationException();
    }

    /**
     * The last override throws like the rest.
     */
    @Override
    public final void togglePanel(int i, KeyEvent keyEvent) {
        throw new UnsupportedOperationException();
    }
}
