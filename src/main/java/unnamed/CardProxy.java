/*
 * Implements the Inset card interface by forwarding each method, with the same arguments, to a
 * CardReflectionBridge built around a foreign card object. The bridge is typed with the object's
 * superclass rather than its own class, so lookups run against that parent type. Results from the
 * bridge come straight back to the caller, and the bridge is the only state kept here.
 */
package unnamed;

import android.view.View;

import org.brivirel.card.api.CardLifecycleCallback;
import org.brivirel.card.api.CardMessageCallback;
import org.brivirel.card.api.ICardListener;
import org.brivirel.card.api.IRenderListener;
import org.brivirel.card.api.Inset;
import org.brivirel.card.api.PackageListener;

public final class CardProxy implements Inset {
    /**
     * Created once in the constructor and never replaced; every call goes through it.
     */
    public final CardReflectionBridge target;

    /**
     * The three load overloads map one-to-one onto the bridge's load overloads.
     */
    @Override
    public final void load() {
        target.load();
    }

    @Override
    public final void load(String str) {
        target.load(str);
    }

    @Override
    public final void load(String str, String str2) {
        target.load(str, str2);
    }


    /**
     * The boolean results of applyEditInfos, startEditActivity and updateElementEditValue are
     * returned straight from the bridge.
     */
    @Override
    public final boolean applyEditInfos(String str, String str2) {
        return target.applyEditInfos(str, str2);
    }

    @Override
    public final void changeVisibilityManually(boolean visible) {
        target.changeVisibilityManually(visible);
    }

    @Override
    public final void destroy() {
        target.destroy();
    }

    @Override
    public final void fold(boolean fold) {
        target.fold(fold);
    }

    @Override
    public final String getEditableInfos() {
        return target.getEditableInfos();
    }

    @Override
    public final String getJsThreadId() {
        return target.getJsThreadId();
    }

    @Override
    public final String getUri() {
        return target.getUri();
    }

    @Override
    public final View getView() {
        return target.getView();
    }

    @Override
    public final boolean isDestroyed() {
        return target.isDestroyed();
    }

    @Override
    public final boolean isEditable() {
        return target.isEditable();
    }

    @Override
    public final void onCardScrollChanged(int i, int i2) {
        target.onCardScrollChanged(i, i2);
    }

    @Override
    public final void onHide() {
        target.onHide();
    }

    @Override
    public final void onShow() {
        target.onShow();
    }

    @Override
    public final void refreshStyles() {
        target.refreshStyles();
    }

    @Override
    public final void reload() {
        target.reload();
    }

    @Override
    public final void reloadCurrentPage() {
        target.reloadCurrentPage();
    }

    @Override
    public final void sendMessage(int i, String str) {
        target.sendMessage(i, str);
    }

    @Override
    public final void setAutoDestroy(boolean autoDestroy) {
        target.setAutoDestroy(autoDestroy);
    }

    /**
     * The listener setters hand the caller's listener object to the bridge as is, without wrapping
     * it here.
     */
    @Override
    public final void setCardListener(ICardListener iCardListener) {
        target.setCardListener(iCardListener);
    }

    @Override
    public final void setLifecycleCallback(CardLifecycleCallback cardLifecycleCallback) {
        target.setLifecycleCallback(cardLifecycleCallback);
    }

    @Override
    public final void setMessageCallback(CardMessageCallback cardMessageCallback) {
        target.setMessageCallback(cardMessageCallback);
    }

    @Override
    public final void setPackageListener(PackageListener packageListener) {
        target.setPackageListener(packageListener);
    }

    @Override
    public final void setRenderListener(IRenderListener iRenderListener) {
        target.setRenderListener(iRenderListener);
    }

    @Override
    public final void setUseRemoteMode(boolean useRemoteMode) {
        target.setUseRemoteMode(useRemoteMode);
    }

    @Override
    public final void setVisible(boolean visible) {
        target.setVisible(visible);
    }

    @Override
    public final boolean startEditActivity(String str, String str2) {
        return target.startEditActivity(str, str2);
    }

    @Override
    public final void updateAutoScrollConfig(int i) {
        target.updateAutoScrollConfig(i);
    }

    @Override
    public final boolean updateElementEditValue(String str) {
        return target.updateElementEditValue(str);
    }

    /**
     * A null obj throws NullPointerException. Because the superclass is used, an object of class B
     * that extends A gets a bridge over A, and a class whose parent is Object gets Object.
     */
    public CardProxy(Object obj) {
        target = new CardReflectionBridge(
                obj.getClass().getSuperclass(),
                obj);
    }
}
