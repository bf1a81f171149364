/*
 * One Observer class serves four reactions for a GeneralTabFragment, chosen by the action number
 * given at construction. Action 0 reloads content and refreshes items when a Boolean is true.
 * Action 1 shows a toast when a Boolean is true, the network type is mobile and download tasks
 * exist. Action 2 passes an OperationEvent and the current content state to the fragment's
 * operation helper, and any other action shows a dialog. Each branch casts obj to the type it
 * expects, so an observer must only observe a source of that type.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData;
import com.hihonor.search.feature.resultpage.data.entity.LocalAiInfo;
import com.hihonor.search.feature.resultpage.data.entity.OperStrategyInfo;
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general.GeneralTabFragment;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralTabObserver implements Observer {
    // Selects which observer body runs.
    public final int action;
    public final GeneralTabFragment fragment;

    public GeneralTabObserver(GeneralTabFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        GeneralTabFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                {
                    AppStateItem[] kPropertySetterArr = GeneralTabFragment.bindingProperties;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Only true triggers work; false leaves the page as it is.
                    if (((Boolean) obj).booleanValue()) {
                        LogUtils logUtils = LogUtils.INSTANCE;
                        SearchWordData value = fragment.getResultViewModel().searchWordData;
                        if (value != null) {
                            value.isInterceptBackPress();
                        }
                        SearchWordData value2 = fragment.getResultViewModel().searchWordData;
                        // Content reloads unless the search word data asks to intercept back
                        // press, and null data counts as not intercepting. The reload reuses the
                        // current batchId and styleCode with the flags true and false.
                        if (value2 == null || !value2.isInterceptBackPress()) {
                            fragment.getGeneralViewModel().loadContent(((GeneralContentState) fragment.getGeneralViewModel().stateHolder.state.getValue()).batchId, (String) fragment.styleCode.getValue(), true, false);
                        }
                        ResultAdapter generalAdapter = fragment.getGeneralAdapter();
                        if (generalAdapter != null) {
                            // Notifies every item with the "NetworkAvailable" payload, so an
                            // adapter that honours payloads can update items in place instead of
                            // fully rebinding them.
                            generalAdapter.notifyItemRangeChanged(0, generalAdapter.getItemCount(), "NetworkAvailable");
                        }
                    }
                    return;
                }
            case 1:
                {
                    boolean booleanValue = (Boolean) obj;
                    AppStateItem[] kPropertySetterArr = GeneralTabFragment.bindingProperties;
                    if (booleanValue) {
                        NetworkStateManager networkHelper = NetworkStateManager.INSTANCE;
                        // The toast needs all three conditions: a true value, a mobile network
                        // type and at least one task in the download manager. A true value on any
                        // non-mobile network shows nothing.
                        if (NetworkStateManager.isMobile(NetworkStateManager.getNetworkType())) {
                            DownloadConfig downloadConfig = DownloadDefaults.config;
                            if (!DownloadTaskManager.getInstance().getTasks().isEmpty()) {
                                String string = fragment.getString(R.string.cross_ai_using_mobile_data_for_download);
                                ToastUtils2.show(0, string);
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    OperationEvent event = (OperationEvent) obj;
                    AppStateItem[] kPropertySetterArr = GeneralTabFragment.bindingProperties;
                    // The state is read here for the callback's operStrategyInfo and localAiInfo
                    // and read again in the call below; both reads give the same value unless the
                    // state changes in between.
                    GeneralContentState value = (GeneralContentState) fragment.getGeneralViewModel().stateHolder.state.getValue();
                    OperStrategyInfo operStrategyInfo = value.operStrategyInfo;
                    LocalAiInfo localAiInfo = value.localAiInfo;
                    fragment.getOperationHelper().handle(fragment, (GeneralContentState) fragment.getGeneralViewModel().stateHolder.state.getValue(), event, new StrategyCallback(fragment, event, operStrategyInfo, localAiInfo, 5), new GeneralTabCallback(fragment, 4), false);
                    return;
                }
            default:
                {
                    ((Integer) obj).intValue();
                    AppStateItem[] kPropertySetterArr = GeneralTabFragment.bindingProperties;
                    boolean shown = DialogLauncher.shown;
                    // requireContext throws when the fragment is not attached, so this branch must
                    // only fire while the fragment has a context.
                    Context context = fragment.requireContext();
                    DialogLauncher.show(fragment.dialogRequest, context);
                    return;
                }
        }
    }
}
