// Stand-in for the card engine SDK client's reflective card wrapper (org.brivirel.card), which no registry serves: a
// Card over an object the engine hands in (CardListenerHandler's invalid-card and package callbacks), each call made
// on that object's same-named public method by reflection. The engine host app is not present here, so no such object
// arrives; a method the object lacks does nothing and answers null / false.
package unnamed;

import android.view.View;

import org.brivirel.card.api.Card;
import org.brivirel.card.api.CardLifecycleCallback;
import org.brivirel.card.api.CardMessageCallback;
import org.brivirel.card.api.ICardListener;
import org.brivirel.card.api.IRenderListener;
import org.brivirel.card.api.PackageListener;

import java.lang.reflect.Method;

public final class CardReflectionBridge implements Card {
    public final Class<?> targetClass;
    public final Object target;

    public CardReflectionBridge(Class<?> targetClass, Object target) {
        this.targetClass = targetClass;
        this.target = target;
    }

    private Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = targetClass.getMethod(name, types);
            return method.invoke(target, args);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    @Override
    public void load() {
        call("load", new Class<?>[]{});
    }

    @Override
    public void load(String uri) {
        call("load", new Class<?>[]{String.class}, uri);
    }

    @Override
    public void load(String uri, String params) {
        call("load", new Class<?>[]{String.class, String.class}, uri, params);
    }

    @Override
    public boolean applyEditInfos(String infos, String params) {
        Object r = call("applyEditInfos", new Class<?>[]{String.class, String.class}, infos, params);
        return r instanceof Boolean && (Boolean) r;
    }

    @Override
    public void changeVisibilityManually(boolean visible) {
        call("changeVisibilityManually", new Class<?>[]{boolean.class}, visible);
    }

    @Override
    public void destroy() {
        call("destroy", new Class<?>[]{});
    }

    @Override
    public void fold(boolean fold) {
        call("fold", new Class<?>[]{boolean.class}, fold);
    }

    @Override
    public String getEditableInfos() {
        return (String) call("getEditableInfos", new Class<?>[]{});
    }

    @Override
    public String getJsThreadId() {
        return (String) call("getJsThreadId", new Class<?>[]{});
    }

    @Override
    public String getUri() {
        return (String) call("getUri", new Class<?>[]{});
    }

    @Override
    public View getView() {
        return (View) call("getView", new Class<?>[]{});
    }

    @Override
    public boolean isDestroyed() {
        Object r = call("isDestroyed", new Class<?>[]{});
        return r instanceof Boolean && (Boolean) r;
    }

    @Override
    public boolean isEditable() {
        Object r = call("isEditable", new Class<?>[]{});
        return r instanceof Boolean && (Boolean) r;
    }

    @Override
    public void onCardScrollChanged(int scrollX, int scrollY) {
        call("onCardScrollChanged", new Class<?>[]{int.class, int.class}, scrollX, scrollY);
    }

    @Override
    public void onHide() {
        call("onHide", new Class<?>[]{});
    }

    @Override
    public void onShow() {
        call("onShow", new Class<?>[]{});
    }

    @Override
    public void refreshStyles() {
        call("refreshStyles", new Class<?>[]{});
    }

    @Override
    public void reload() {
        call("reload", new Class<?>[]{});
    }

    @Override
    public void reloadCurrentPage() {
        call("reloadCurrentPage", new Class<?>[]{});
    }

    @Override
    public void sendMessage(int code, String message) {
        call("sendMessage", new Class<?>[]{int.class, String.class}, code, message);
    }

    @Override
    public void setAutoDestroy(boolean autoDestroy) {
        call("setAutoDestroy", new Class<?>[]{boolean.class}, autoDestroy);
    }

    @Override
    public void setCardListener(ICardListener listener) {
        call("setCardListener", new Class<?>[]{ICardListener.class}, listener);
    }

    @Override
    public void setLifecycleCallback(CardLifecycleCallback callback) {
        call("setLifecycleCallback", new Class<?>[]{CardLifecycleCallback.class}, callback);
    }

    @Override
    public void setMessageCallback(CardMessageCallback callback) {
        call("setMessageCallback", new Class<?>[]{CardMessageCallback.class}, callback);
    }

    @Override
    public void setPackageListener(PackageListener listener) {
        call("setPackageListener", new Class<?>[]{PackageListener.class}, listener);
    }

    @Override
    public void setRenderListener(IRenderListener listener) {
        call("setRenderListener", new Class<?>[]{IRenderListener.class}, listener);
    }

    @Override
    public void setUseRemoteMode(boolean useRemoteMode) {
        call("setUseRemoteMode", new Class<?>[]{boolean.class}, useRemoteMode);
    }

    @Override
    public void setVisible(boolean visible) {
        call("setVisible", new Class<?>[]{boolean.class}, visible);
    }

    @Override
    public boolean startEditActivity(String uri, String params) {
        Object r = call("startEditActivity", new Class<?>[]{String.class, String.class}, uri, params);
        return r instanceof Boolean && (Boolean) r;
    }

    @Override
    public void updateAutoScrollConfig(int config) {
        call("updateAutoScrollConfig", new Class<?>[]{int.class}, config);
    }

    @Override
    public boolean updateElementEditValue(String value) {
        Object r = call("updateElementEditValue", new Class<?>[]{String.class}, value);
        return r instanceof Boolean && (Boolean) r;
    }
}
