/*
 * Click listener for a result item that runs one of two actions, chosen by which constructor built
 * it. Each action is wrapped in the instrumentation enter and exit calls, and each ends by
 * reporting the click through the owner with its own code, "18" or "17". The view inside the
 * holder is read when the click happens, not when the listener is built, so the holder may be
 * filled later.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public final class ClickHandler implements View.OnClickListener {
    // 0: 隐藏提示后上报; 1: 记录提示视图并派发回调后上报
    public final int clickType;
    public final HomeBottomView owner;
    public final ValueHolder2 tipsView;
    public final SearchResultData itemData;

    /**
     * Putting the holder first selects click type 0; the other constructor, with the owner first,
     * selects type 1, and no other value can be set.
     */
    public ClickHandler(ValueHolder2 tipsView, HomeBottomView owner, SearchResultData itemData) {
        this.clickType = 0;
        this.tipsView = tipsView;
        this.owner = owner;
        this.itemData = itemData;
    }

    public ClickHandler(HomeBottomView owner, ValueHolder2 tipsView, SearchResultData itemData) {
        this.clickType = 1;
        this.owner = owner;
        this.tipsView = tipsView;
        this.itemData = itemData;
    }

    @Override
    public void onClick(View view) {
        switch (clickType) {
            case 0:
                // Enter and exit are called on the same branch around the work, so every handled
                // click is bracketed exactly once.
                NBSActionInstrumentation.onClickEventEnter(view);
                ((View) tipsView.value).setVisibility(View.GONE);
                owner.reportClick(itemData, "18");
                NBSActionInstrumentation.onClickEventExit();
                break;
            case 1:
                NBSActionInstrumentation.onClickEventEnter(view);
                // 保存当前 tips view 的引用
                owner.tipsView = (View) tipsView.value;
                // The owner keeps the tips view and the pending flag; the callback then sends the
                // item with code 12 to the owner's target.
                owner.tipsPending = true;
                ItemDataCallback callback = new ItemDataCallback(itemData, 12);
                DispatchUtils.dispatch(owner.target, callback);
                owner.reportClick(itemData, "17");
                NBSActionInstrumentation.onClickEventExit();
                break;
        }
    }
}
