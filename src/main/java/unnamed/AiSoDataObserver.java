/*
 * Callback with two roles in the download-manager screen, chosen by kind. Kind 0 takes a new item
 * list, pushes it to the screen's adapter and sets the toolbar and selection state from it. Any
 * other kind takes a Boolean and switches the presenter's selection mode. Both roles reach the
 * presenter through the activity given at construction, and both return Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import com.hihonor.search.feature.aiso.dldmanager.AiSoDldManagerActivity;
import com.hihonor.search.utils.LogUtils;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AiSoDataObserver implements Function1 {
    public final int kind;
    public final AiSoDldManagerActivity activity;

    public AiSoDataObserver(AiSoDldManagerActivity aiSoDldManagerActivity, int i) {
        this.kind = i;
        this.activity = aiSoDldManagerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        AiSoDldManagerActivity aiSoDldManagerActivity = this.activity;
        switch (i) {
            case 0: {
                List list = (List) obj;
                int i2 = AiSoDldManagerActivity.DEFAULT_SELECTED_MODE;
                Intrinsics.checkNotNullParameter(aiSoDldManagerActivity, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                AiSoDldManagerPresenter presenter = aiSoDldManagerActivity.getPresenter();
                presenter.getClass();
                LogUtils.INSTANCE.i("AiSoDldManager", CommonUtils.concatInt("handleNewData size=", list.size()));
                AiSoDldManagerActivity aiSoDldManagerActivity2 = (AiSoDldManagerActivity) presenter.view;
                aiSoDldManagerActivity2.getClass();
                aiSoDldManagerActivity2.getBinding().adapter.submitList(list, null);
                DownloadViewModel downloadViewModel = presenter.viewModel;
                downloadViewModel.getClass();
                // An empty list, or one led by a PlaceholderItem, clears restored and calls
                // showNormalToolbar(false). A real list calls showNormalToolbar(true) only when
                // restored is not set.
                if (list.isEmpty() || (CollectionsKt.first(list) instanceof PlaceholderItem)) {
                    downloadViewModel.restored = false;
                    aiSoDldManagerActivity2.showNormalToolbar(false);
                } else if (!downloadViewModel.restored) {
                    aiSoDldManagerActivity2.showNormalToolbar(true);
                }
                // Selection is refreshed only while restored is still set. An empty or placeholder
                // list has just cleared it, so such a list never triggers a refresh.
                if (downloadViewModel.restored) {
                    presenter.refreshSelection();
                    return unit;
                }
                return unit;
            }
            default: {
                // The cast expects a non-null Boolean; null would throw here.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int i3 = AiSoDldManagerActivity.DEFAULT_SELECTED_MODE;
                Intrinsics.checkNotNullParameter(aiSoDldManagerActivity, "this$0");
                aiSoDldManagerActivity.getPresenter().setSelectionMode(booleanValue);
                return unit;
            }
        }
    }
}
