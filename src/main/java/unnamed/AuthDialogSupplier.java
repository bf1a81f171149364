/*
 * Builds one of three objects for the auth dialog on demand, chosen by the kind given at
 * construction. Kind 0 returns the list of permission items to show. Kind 1 returns an adapter
 * over the dialog's items, wired with switch and tip handlers. Any other kind returns an Intent
 * carrying the dialog's tp id. The kind-0 branch calls setShowTimes with a count from the settings
 * store just before adding each text item it builds itself. Kind 2 is used inside this class as a
 * lazy Intent source for the agreement and privacy links.
 */
package unnamed;

import android.content.Intent;
import android.text.SpannableString;

import com.hihonor.search.R;
import com.hihonor.search.feature.resultpage.presentation.dialog.YOYOAISearchAuthDialog;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AuthDialogSupplier implements Function0 {
    /**
     * Selects the branch of invoke; 0 and 1 have their own cases, and every other value yields the
     * Intent.
     */
    public final int kind;

    /**
     * Dialog whose state and strings every branch reads; each branch checks it for null before
     * use.
     */
    public final YOYOAISearchAuthDialog dialog;

    public AuthDialogSupplier(YOYOAISearchAuthDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Integer defaultShowTimes = 0;
        YOYOAISearchAuthDialog authDialog = this.dialog;
        switch (kind) {
            case 0: {
                int flag = YOYOAISearchAuthDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(authDialog, "this$0");
                ArrayList items = new ArrayList<>();
                // With the pending flag set, only the enhance items are filled in and every switch
                // check below is skipped.
                if (authDialog.getPendingFlag()) {
                    authDialog.fillEnhanceItems(items);
                } else {
                    YoYoAiSwitchManager.instance.getClass();
                    // The switch status is compared to TRUE, so a null or false result takes the
                    // else branch that builds the kind-3 item.
                    if (Intrinsics.areEqual(YoYoAiSwitchManager.queryYoYoAiSwitchStatus(), Boolean.TRUE)) {
                        if (!authDialog.getLoadingFlag()) {
                            CrossAiSwitchManager crossAiSwitchManager = CrossAiSwitchManager.INSTANCE;
                            AuthConfig authInfo = authDialog.getAuthInfo();
                            // A missing auth config queries the cross switch with a null user id.
                            String userId = authInfo != null ? authInfo.userId : null;
                            crossAiSwitchManager.getClass();
                            if (!CrossAiSwitchManager.queryCrossAiSwitchStatus(userId)) {
                                // Reads key_cross_auth_show_times, passing 0 as the default value
                                // argument.
                                authDialog.setShowTimes(((Number) SettingStore.INSTANCE.getValue(defaultShowTimes, "key_cross_auth_show_times")).intValue());
                                String title = authDialog.getString(R.string.cross_ai_search_title);
                                String subTitle = authDialog.getString(R.string.cross_ai_search_sub_title);
                                String desc = authDialog.getString(R.string.cross_ai_search_desc);
                                SpannableString spannableDesc = new SpannableString(desc);
                                DialogItem permissionItem = new TextDialogItem(title, subTitle, spannableDesc, true);
                                // The kind tags the item type; 2 marks the cross search item and
                                // is checked further down.
                                permissionItem.kind = 2;
                                items.add(permissionItem);
                            }
                        }
                    } else {
                        // A stored -1 counts as no value and gives a show count of 0; any other
                        // value, for example 2, is used as it is.
                        Integer aisoLocalSearchShowTimes = SettingStore.INSTANCE.getAisoLocalSearchShowTimes();
                        if (aisoLocalSearchShowTimes.intValue() == -1) {
                            aisoLocalSearchShowTimes = null;
                        }
                        authDialog.setShowTimes(aisoLocalSearchShowTimes != null ? aisoLocalSearchShowTimes.intValue() : 0);
                        String title = authDialog.getString(R.string.aiso_yoyo_ai_search);
                        String subTitle = authDialog.getString(R.string.aiso_yoyo_search_sub_title);
                        // Kind 2 falls to the default case, so this lazy builds the tp-id Intent
                        // once, on first use, and both link handlers below share that one
                        // instance.
                        Lazy lazyIntent = LazyKt.lazy(new AuthDialogSupplier(authDialog, 2));
                        String featureDescFormat = authDialog.getString(R.string.feature_yoyo_ai_search_desc);
                        Intrinsics.checkNotNullExpressionValue(featureDescFormat, "getString(...)");
                        Object[] featureArgs = new Object[1];
                        String nextStepText = authDialog.getString(R.string.welcome_europe_nextstep_subtext_a);
                        featureArgs[0] = nextStepText;
                        // The next-step text fills the single placeholder of the feature
                        // description.
                        String featureDesc = String.format(featureDescFormat, featureArgs);
                        Object[] linkArgs = new Object[3];
                        String introduce = authDialog.getString(R.string.ai_yoyo_extends_introduce);
                        linkArgs[0] = introduce;
                        Intrinsics.checkNotNullExpressionValue(introduce, "getString(...)");
                        String userAgreement = authDialog.getString(R.string.yoyo_ai_search_user_agreement);
                        linkArgs[1] = userAgreement;
                        Intrinsics.checkNotNullExpressionValue(userAgreement, "getString(...)");
                        String privacyStatement = authDialog.getString(R.string.yoyo_ai_search_privacy_statement);
                        linkArgs[2] = privacyStatement;
                        Intrinsics.checkNotNullExpressionValue(privacyStatement, "getString(...)");
                        String linksFormat = authDialog.getString(R.string.aiso_yoyo_search_desc);
                        Intrinsics.checkNotNullExpressionValue(linksFormat, "getString(...)");
                        // The feature description sits on its own line above the link sentence,
                        // whose three placeholders take the introduce, user agreement and privacy
                        // texts in that order.
                        String join = featureDesc + "\n" + String.format(linksFormat, linkArgs);
                        SpannableString spannableString = new SpannableString(join);
                        // Each span starts at the first occurrence of its text in the joined
                        // string, so a link text that also appears earlier, for example inside the
                        // feature description, is marked at that earlier spot.
                        authDialog.setClickableSpan(spannableString, join.indexOf(introduce), introduce, new LambdaAdapter(authDialog, 5));
                        // Handler 0 serves the user agreement link and handler 1 the privacy link;
                        // both get the same lazy Intent.
                        authDialog.setClickableSpan(spannableString, join.indexOf(userAgreement), userAgreement, (Function1) new AuthDialogClickHandler(authDialog, lazyIntent, 0));
                        authDialog.setClickableSpan(spannableString, join.indexOf(privacyStatement), privacyStatement, (Function1) new AuthDialogClickHandler(authDialog, lazyIntent, 1));
                        DialogItem permissionItem = new TextDialogItem(title, subTitle, spannableString, true);
                        // Kind 3 marks this item, and the cross check below looks for it.
                        permissionItem.kind = 3;
                        items.add(permissionItem);
                    }
                    AuthConfig crossAuthInfo = authDialog.getAuthInfo();
                    if (crossAuthInfo != null && Intrinsics.areEqual(crossAuthInfo.needCrossSwitch, Boolean.TRUE)) {
                        CrossAiSwitchManager.INSTANCE.getClass();
                        if (CrossAiSwitchManager.isSupportCross()) {
                            ArrayList itemTypes = new ArrayList<>(items.size());
                            for (DialogItem item : (ArrayList<DialogItem>) items) {
                                itemTypes.add(Integer.valueOf(item.kind));
                            }
                            // The else branch above always adds a kind-3 item, so a kind-4 item
                            // can only be added when the switch status was TRUE and no kind-2 item
                            // was added.
                            if (!itemTypes.contains(2) && !itemTypes.contains(3)) {
                                ExternalSwitchManager.instance.getClass();
                                if (!ExternalSwitchManager.queryAuthorizedApplicationSwitch()) {
                                    CrossAiSwitchManager.INSTANCE.getClass();
                                    if (CrossAiSwitchManager.isSupportCross()) {
                                        // No show count has been set earlier in this call, because
                                        // that only happens alongside a kind-2 or kind-3 item;
                                        // this count comes from
                                        // key_authorized_app_auth_show_times.
                                        authDialog.setShowTimes(((Number) SettingStore.INSTANCE.getValue(defaultShowTimes, "key_authorized_app_auth_show_times")).intValue());
                                        String title = authDialog.getString(R.string.authorize_app_title);
                                        String desc = authDialog.getString(R.string.authorize_app_desc);
                                        SpannableString spannableDesc = new SpannableString(desc);
                                        DialogItem permissionItem = new TextDialogItem(title, "", spannableDesc, true);
                                        permissionItem.kind = 4;
                                        items.add(permissionItem);
                                    }
                                }
                            }
                            // Outside the pending-flag case, enhance items are added only here,
                            // when the auth config asks for the cross switch and cross is
                            // supported.
                            authDialog.fillEnhanceItems(items);
                        }
                    }
                }
                // An empty list is returned when none of the conditions above adds an item.
                return items;
            }
            case 1: {
                int flag = YOYOAISearchAuthDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(authDialog, "this$0");
                List dialogItems = authDialog.getItems();
                // Both tip actions share the same dialog: a row's switch (0) and an app row's tip (1).
                DialogAdapter adapter = new DialogAdapter();
                // The adapter takes the dialog's current item list; each kind-1 invoke builds a
                // new adapter.
                adapter.setItems(dialogItems);
                adapter.setOnSwitchChanged((Function2) new AuthDialogTipAction(authDialog, 0));
                adapter.setOnTipClick((Function2) new AuthDialogTipAction(authDialog, 1));
                return adapter;
            }
            // Reached for kind 2 and for any other value that is not 0 or 1.
            default: {
                int flag = YOYOAISearchAuthDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(authDialog, "this$0");
                Intent intent = new Intent();
                // No component or action is set on this Intent; it carries only the boolean
                // intent_flag and the dialog's tp id.
                intent.putExtra("intent_flag", true);
                intent.putExtra("tp_id", authDialog.getTpId());
                return intent;
            }
        }
    }
}
