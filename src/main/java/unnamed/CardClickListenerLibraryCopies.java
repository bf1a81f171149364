/*
 * Handles a click on a local search card, with the branch set by the card type given at
 * construction: type 1 opens an email result, any other type a system manager result. Each branch
 * drops throttled repeat clicks, parses the item's intent URI, starts it in a fresh task through
 * ActivityLauncher, saves a history entry and reports the click twice, first as a brain click by
 * floor position and then through reportClick. The adapter must be an EmailItemView for type 1 and
 * a SysMngItemView otherwise, since each branch casts it. Each branch pairs the instrumentation
 * enter call with an exit call before it leaves.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.HnCollectItemData;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Cases 1 (EmailItemView) and default (SysMngItemView) of CardClickListener.onClick,
 * unchanged (kept out of the build): the tree holds neither item view, and only CollectItemView
 * creates CardClickListener (card type 0).
 */
final class CardClickListenerLibraryCopies implements View.OnClickListener {
    /**
     * 1 picks the email branch; every other value, 0 included, picks the system manager branch.
     */
    public final int cardType;
    public final LocalCommonData localItemData;
    /**
     * The item view that owns the card; it supplies the context and receives the history and click
     * reports.
     */
    public final LocalItemView adapter;
    public final SearchResultData searchResultData;
    /**
     * Position and sub-position are passed unchanged to both click reports.
     */
    public final int position;
    public final int subPosition;

    CardClickListenerLibraryCopies(LocalCommonData localItemData, LocalItemView adapter, SearchResultData searchResultData,
            int position, int subPosition, int cardType) {
        this.cardType = cardType;
        this.localItemData = localItemData;
        this.adapter = adapter;
        this.searchResultData = searchResultData;
        this.position = position;
        this.subPosition = subPosition;
    }

    @Override
    public final void onClick(View view) {
        switch (cardType) {
            case 1:
                {
                    // Throws ClassCastException if the adapter is not an EmailItemView.
                    final LocalItemView emailView = (EmailItemView) adapter;
                    final int position = this.position;
                    final int subPosition = this.subPosition;
                    
                    NBSActionInstrumentation.onClickEventEnter(view);
                    // These Kotlin checks throw on a null field before anything is opened or
                    // reported.
                    Intrinsics.checkNotNullParameter(localItemData, "$localItemData");
                    Intrinsics.checkNotNullParameter(emailView, "this$0");
                    Intrinsics.checkNotNullParameter(searchResultData, "$searchResultData");
                    // A true result is handled as a repeated click: it is only logged, and nothing
                    // is opened, saved or reported.
                    if (ClickThrottle.allowClick(view, false)) {
                        LogUtils.INSTANCE.i("EmailItemView", "isDoubleClick");
                        NBSActionInstrumentation.onClickEventExit();
                    } else {
                        try {
                            LogUtils.INSTANCE.i("EmailItemView", "click email item view");
                            // Without the email app installed, a toast is shown instead and no
                            // history is saved.
                            boolean isPackageInstalled = PackageUtils.isPackageInstalled("com.hihonor.email");
                            Context context =
                                    emailView.context;
                            if (isPackageInstalled) {
                                // Flag 1 is Intent.URI_INTENT_SCHEME, so the stored string is read
                                // as an intent: URI.
                                Intent intent =
                                        Intent.parseUri(localItemData.getIntentUri(), 1);
                                // Restricts resolution to the email package, so the URI cannot
                                // open another app.
                                intent.setPackage("com.hihonor.email");
                                // 32768 is FLAG_ACTIVITY_CLEAR_TASK and 268435456 is
                                // FLAG_ACTIVITY_NEW_TASK, so the target starts in a fresh task.
                                intent.addFlags(32768);
                                intent.addFlags(268435456);
                                intent.putExtra("use_transition_animation", false);

                                // Launched from the item view's own context, whereas the default
                                // branch needs a current activity.
                                ActivityLauncher.startActivityWithCallbacks(
                                        ActivityLauncher.INSTANCE,
                                        intent,
                                        emailView.context,
                                        0,
                                        0,
                                        0,
                                        false,
                                        false,
                                        null,
                                        null,
                                        null,
                                        1020);

                                // The history entry is titled with the fixed email search title,
                                // not the item's title, and carries no intent URI.
                                String string = context.getString(R.string.title_search_email);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                LocalItemView.saveHistory(
                                        emailView,
                                        string,
                                        "com.hihonor.email",
                                        null,
                                        true,
                                        false,
                                        null,
                                        false,
                                        false,
                                        null,
                                        500);
                            } else {
                                ToastUtils2 toastUtils = ToastUtils2.INSTANCE;
                                String string2 = context.getResources().getString(R.string.not_installed);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                toastUtils.getClass();
                                // Reached when the email app is missing; nothing is launched or
                                // saved, but the reports below still run.
                                ToastUtils2.showToast(0, string2);
                            }
                        } catch (Exception e2) {
                            // A bad URI or a failed launch is only logged, and the reports after
                            // the try still run.
                            LogUtils.INSTANCE.e("EmailItemView", StringFormat.concat("EmailCardAdapter ", e2));
                        }
                        // Outside the try, so the click is reported whether opening succeeded,
                        // failed or was replaced by the toast.
                        emailView.reportBrainClick(
                                searchResultData.getFloorPosition(),
                                 position,"");
                        LocalItemView.reportClick(emailView, searchResultData, position,subPosition, null,
                                null,
                                null, 56);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                    break;
                }
            default:
                {
                    // Throws ClassCastException if the adapter is not a SysMngItemView.
                    final SysMngItemView systemManagerView = (SysMngItemView) adapter;
                    final int position = this.position;
                    final int subPosition = this.subPosition;
                    
                    NBSActionInstrumentation.onClickEventEnter(view);
                    Intrinsics.checkNotNullParameter(systemManagerView, "this$0");
                    Intrinsics.checkNotNullParameter(searchResultData, "$searchResultData");
                    // Here the throttle check is inside the try, and a double click returns early,
                    // so it skips the reports below.
                    try {
                        // Unlike the email branch, the early return here skips the reports after
                        // the try.
                        if (ClickThrottle.allowClick(view, false)) {
                            LogUtils.INSTANCE.i("SysMngItemView", "isDoubleClick");
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        } else {
                            LogUtils.INSTANCE.i("SysMngItemView", "click systemManager item view");
                            Intent intent =
                                    Intent.parseUri(localItemData.getIntentUri(), 1);
                            intent.addFlags(32768);
                            intent.addFlags(268435456);
                            intent.putExtra("use_transition_animation", false);
                            CopyOnWriteArrayList activityList = ActivityStack.activities;
                            // The top component activity is the launch context; it can be null
                            // when no activity is tracked.
                            androidx.activity.ComponentActivity activity = ActivityStack.getTopComponentActivity();
                            // With no current activity nothing is started, but history is still
                            // saved and the click reported.
                            if (activity != null){
                                ActivityLauncher.startActivityWithCallbacks(
                                        ActivityLauncher.INSTANCE,
                                        intent,
                                        activity,
                                        0,
                                        0,
                                        0,
                                        false,
                                        false,
                                        null,
                                        null,
                                        null,
                                        1020);
                            }

                            String title = localItemData.getTitle();
                            // A missing title becomes an empty string, so saveHistory always gets
                            // a non-null title.
                            if (title == null) title = "";
                            // The intent is saved to history in URI form so it can be rebuilt
                            // later.
                            String uri = intent.toUri(0);
                            Intrinsics.checkNotNullExpressionValue(uri, "toUri(...)");
                            LocalItemView.saveHistory(
                                    systemManagerView,
                                    title,
                                    "com.hihonor.systemmanager",
                                    uri,
                                    true,
                                    false,
                                    null,
                                    false,
                                    true,
                                    null,
                                    368);
                        }
                    } catch (Exception e3) {
                        // A parse or launch failure is logged, and control falls through to the
                        // reports below.
                        LogUtils.INSTANCE.e("SystemManagerCardAdapter", e3.toString());
                    }
                    // Reached after a successful click or a caught exception, but not after a
                    // throttled click.
                    systemManagerView.reportBrainClick(
                            searchResultData.getFloorPosition(), position, "");
                    LocalItemView.reportClick(systemManagerView, searchResultData, position, subPosition, null,
                            null,
                            null, 56);
                    // Closes the enter call made at the start of this branch.
                    NBSActionInstrumentation.onClickEventExit();
                    
                    break;
                }
        }
    }
}
