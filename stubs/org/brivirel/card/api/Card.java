// Stand-in for the card engine SDK's card interface (a rendered card and its view) (org.brivirel.card), which no registry serves. The card engine itself (a separate host app that the SDK client in the tree reaches by reflection) is not present here, so nothing calls into these from the engine side.
package org.brivirel.card.api;

import android.view.View;

public interface Card {
    void load();

    void load(String uri);

    void load(String uri, String params);

    boolean applyEditInfos(String infos, String params);

    void changeVisibilityManually(boolean visible);

    void destroy();

    void fold(boolean fold);

    String getEditableInfos();

    String getJsThreadId();

    String getUri();

    View getView();

    boolean isDestroyed();

    boolean isEditable();

    void onCardScrollChanged(int scrollX, int scrollY);

    void onHide();

    void onShow();

    void refreshStyles();

    void reload();

    void reloadCurrentPage();

    void sendMessage(int code, String message);

    void setAutoDestroy(boolean autoDestroy);

    void setCardListener(ICardListener listener);

    void setLifecycleCallback(CardLifecycleCallback callback);

    void setMessageCallback(CardMessageCallback callback);

    void setPackageListener(PackageListener listener);

    void setRenderListener(IRenderListener listener);

    void setUseRemoteMode(boolean useRemoteMode);

    void setVisible(boolean visible);

    boolean startEditActivity(String uri, String params);

    void updateAutoScrollConfig(int config);

    boolean updateElementEditValue(String value);
}
