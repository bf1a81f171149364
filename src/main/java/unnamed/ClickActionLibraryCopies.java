package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.hihonor.adsdk.base.api.feed.AdDislike;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData;
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord;
import com.hihonor.search.feature.mainpage.data.remote.model.RecomServiceCard;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;
import com.hihonor.search.feature.mainpage.domain.logic.AggrFeedbackController;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegSecondConfirmDialog;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ICheckExposureByUser;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

// ClickActionLibraryCopies: kept out of the build (build-excludes.txt). ClickAction's default kind (the
// local AI auth row's button, switching_field 3) and the constructor only it uses, moved unchanged: no file
// creates it (AuthStrategyViewHolder's button takes an AuthClickListener); it reads LocalAiAuthItem.authorized,
// Query.requestInfo and MapBuilders, which the tree does not hold.
final class ClickActionLibraryCopies {
    public final int switching_field;
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;
    public final Object fifthCapture;

    /**
     * Sets switching_field 3, which onClick handles in its default branch. The string goes into
     * secondCapture, ahead of the item, so the capture order differs from the parameter order.
     */
    public ClickActionLibraryCopies(AuthStrategyViewHolder authStrategyViewHolder, LocalAiAuthItem localAiAuthItem, ValueHolder2 valueHolder2, String str, LocalAiAuthBinding localAiAuthBinding) {
        this.switching_field = 3;
        this.firstCapture = authStrategyViewHolder;
        this.secondCapture = str;
        this.thirdCapture = localAiAuthItem;
        this.fourthCapture = valueHolder2;
        this.fifthCapture = localAiAuthBinding;
    }

    public final void onClick(View view) {
        Object fifth = this.fifthCapture;
        Object second = this.secondCapture;
        Object fourth = this.fourthCapture;
        Object third = this.thirdCapture;
        Object first = this.firstCapture;
        switch (this.switching_field) {
            default: {
                AuthStrategyViewHolder viewHolder = (AuthStrategyViewHolder) first;
                LocalAiAuthItem item = (LocalAiAuthItem) third;
                ValueHolder2 aiLocalType = (ValueHolder2) fourth;
                String subTpId = (String) second;
                LocalAiAuthBinding binding = (LocalAiAuthBinding) fifth;
                int itemType = AuthStrategyViewHolder.itemType;
                NBSActionInstrumentation.onClickEventEnter(view);
                if (ClickThrottle.isFastClick(300, view)) {
                    LogUtils.INSTANCE.w("LocalAiAuthVH", "btnAuth isFastClick");
                    NBSActionInstrumentation.onClickEventExit();
                } else {
                    String localType = (String) aiLocalType.value;
                    // A null authorized value counts as not authorized.
                    boolean authorized = Intrinsics.areEqual(item.authorized, Boolean.TRUE);
                    Query query = item.query;
                    if (authorized) {
                        Tracker2 reporter = Tracking.tracker;
                        LinkedHashMap map = MapBuilders.twoEntryMap("tp_id", "H02", "sub_tp_id", "H29");
                        map.put("event_type", "0");
                        map.put("ai_module", "18");
                        // item.query and its requestInfo must be non-null, or this throws.
                        map.put("web_req_id", query.requestInfo.webReqId);
                        map.put("ai_local_type", localType);
                        reporter.report("881301010082", map);
                    } else {
                        Tracker2 reporter = Tracking.tracker;
                        LinkedHashMap map = MapBuilders.singleEntryMap("tp_id", "H02");
                        // A null subTpId is reported as "H29".
                        map.put("sub_tp_id", subTpId == null ? "H29" : subTpId);
                        map.put("event_type", "0");
                        map.put("ai_module", "18");
                        map.put("web_req_id", query.requestInfo.webReqId);
                        reporter.report("881301010068", map);
                    }
                    // Users who accepted the agreement go on to login. Otherwise the agreement
                    // dialog is requested for this item.
                    if (viewHolder.agreementAccepted) {
                        LiveEventBus.INSTANCE.get("agreement_dialog_to_login", int.class).post(1);
                    } else {
                        LiveEventBus.INSTANCE.get("show_agreement_dialog", LocalAiAuthItem.class).post(item);
                    }
                    binding.btnAuth.sendAccessibilityEvent(65536);
                    NBSActionInstrumentation.onClickEventExit();
                }
                return;
            }
        }
    }
}
