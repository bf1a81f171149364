package unnamed;

import android.content.Intent;
import android.text.SpannableString;

import com.hihonor.search.R;
import com.hihonor.search.feature.resultpage.presentation.dialog.YOYOAISearchAuthDialog;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

/**
 * Supplier whose kind picks what it builds: 0 the permission item list, 1 the list adapter,
 * anything else the intent.
 */
public final class AuthDialogSupplier implements unnamed.Function0 {
    public final int kind;

    public final YOYOAISearchAuthDialog dialog;

    public AuthDialogSupplier(YOYOAISearchAuthDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int kind = this.kind;
        Integer defaultShowTimes = 0;
        YOYOAISearchAuthDialog authDialog = this.dialog;
        switch (kind) {
            case 0: {
                int flag = YOYOAISearchAuthDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(authDialog, "this$0");
                ArrayList items = new ArrayList<>();
                // With pendingFlag set, only the enhance items are added and every switch check
                // below is skipped.
                if (authDialog.pendingFlag) {
                    authDialog.fillEnhanceItems(items);
                } else {
                    YoYoAiSwitchManager.instance.getClass();
                    if (Intrinsics.areEqual(YoYoAiSwitchManager.queryYoYoAiSwitchStatus(), Boolean.TRUE)) {
                        // The cross search item is added only when the AI switch is on, loading is
                        // off and the cross switch is off for this user.
                        if (!authDialog.loadingFlag) {
                            CrossAiSwitchManager crossAiSwitchManager = CrossAiSwitchManager.INSTANCE;
                            LocalAiAuthItem authInfo = authDialog.authInfo;
                            // A missing authInfo passes a null user ID to the cross switch query.
                            String userId = authInfo != null ? authInfo.userId : null;
                            crossAiSwitchManager.getClass();
                            if (!CrossAiSwitchManager.queryCrossAiSwitchStatus(userId)) {
                                // Each branch overwrites showTimes, so the value left is from the
                                // last item added.
                                authDialog.showTimes = ((Number) SettingStore.INSTANCE.getIntOrDefault(defaultShowTimes, "key_cross_auth_show_times")).intValue();
                                String title = authDialog.getString(R.string.cross_ai_search_title);
                                String subTitle = authDialog.getString(R.string.cross_ai_search_sub_title);
                                String desc = authDialog.getString(R.string.cross_ai_search_desc);
                                SpannableString spannableDesc = new SpannableString(desc);
                                BaseCounter permissionItem = new PermissionItem(title, subTitle, spannableDesc, true);
                                // The length field tags the item type; 2 marks the cross search
                                // item and is checked further down.
                                permissionItem.length = 2;
                                items.add(permissionItem);
                            }
                        }
                    } else {
                        Integer aisoLocalSearchShowTimes = SettingStore.INSTANCE.getAisoLocalSearchShowTimes();
                        // A stored -1 is treated as unset and becomes 0 below.
                        if (aisoLocalSearchShowTimes.intValue() == -1) {
                            aisoLocalSearchShowTimes = null;
                        }
                        authDialog.showTimes = aisoLocalSearchShowTimes != null ? aisoLocalSearchShowTimes.intValue() : 0;
                        String title = authDialog.getString(R.string.aiso_yoyo_ai_search);
                        String subTitle = authDialog.getString(R.string.aiso_yoyo_search_sub_title);
                        // The intent is built lazily and shared by both link click handlers below.
                        Lazy lazyIntent = LazyFactory.lazy(new AuthDialogSupplier(authDialog, 2));
                        String featureDescFormat = authDialog.getString(R.string.feature_yoyo_ai_search_desc);
                        Intrinsics.checkNotNullExpressionValue(featureDescFormat, "getString(...)");
                        Object[] featureArgs = new Object[1];
                        String nextStepText = authDialog.getString(R.string.welcome_europe_nextstep_subtext_a);
                        featureArgs[0] = nextStepText;
                        String featureDesc = unnamed.CommonUtils.formatCopy(featureArgs, 1, featureDescFormat, "format(...)");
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
                        // The two formatted paragraphs are joined by a newline, and the link spans
                        // are then found in that joined text.
                        String join = StringUtils3.join(featureDesc, "\n", unnamed.CommonUtils.formatCopy(linkArgs, 3, linksFormat, "format(...)"));
                        SpannableString spannableString = new SpannableString(join);
                        // Each span starts at the first occurrence of its link text, so a link
                        // text that also shows up earlier in the text would be styled at that
                        // earlier spot.
                        authDialog.applySpans(spannableString, StringUtils2.indexOf$default(join, introduce, 0, false, 6), introduce, new LambdaAdapter(authDialog, 5));
                        authDialog.applySpans(spannableString, StringUtils2.indexOf$default(join, userAgreement, 0, false, 6), userAgreement, new AuthDialogClickHandler(authDialog, lazyIntent, 0));
                        authDialog.applySpans(spannableString, StringUtils2.indexOf$default(join, privacyStatement, 0, false, 6), privacyStatement, new AuthDialogClickHandler(authDialog, lazyIntent, 1));
                        BaseCounter permissionItem = new PermissionItem(title, subTitle, spannableString, true);
                        permissionItem.length = 3;
                        items.add(permissionItem);
                    }
                    LocalAiAuthItem crossAuthInfo = authDialog.authInfo;
                    // The authorized app item and the enhance items are only considered for cross
                    // search auth on devices that support it.
                    if (crossAuthInfo != null && Intrinsics.areEqual(crossAuthInfo.isCrossSearch, Boolean.TRUE)) {
                        CrossAiSwitchManager.INSTANCE.getClass();
                        if (CrossAiSwitchManager.isCrossSupported()) {
                            int sizeOrDefault = unnamed.CollectionUtils.sizeOrDefault(items, 10);
                            ArrayList itemTypes = new ArrayList<>(sizeOrDefault);
                            for (BaseCounter item : (ArrayList<BaseCounter>) items) {
                                itemTypes.add(Integer.valueOf(item.length));
                            }
                            // The authorized app item is left out whenever the list already holds
                            // a type 2 or type 3 item.
                            if (!itemTypes.contains(2) && !itemTypes.contains(3)) {
                                ExternalSwitchManager.instance.getClass();
                                if (!ExternalSwitchManager.queryAuthorizedApplicationSwitch()) {
                                    CrossAiSwitchManager.INSTANCE.getClass();
                                    if (CrossAiSwitchManager.isCrossSupported()) {
                                        authDialog.showTimes = ((Number) SettingStore.INSTANCE.getIntOrDefault(defaultShowTimes, "key_authorized_app_auth_show_times")).intValue();
                                        String title = authDialog.getString(R.string.authorize_app_title);
                                        String desc = authDialog.getString(R.string.authorize_app_desc);
                                        SpannableString spannableDesc = new SpannableString(desc);
                                        BaseCounter permissionItem = new PermissionItem(title, "", spannableDesc, true);
                                        permissionItem.length = 4;
                                        items.add(permissionItem);
                                    }
                                }
                            }
                            // Unlike the pendingFlag path, enhance items are appended here after
                            // the other items.
                            authDialog.fillEnhanceItems(items);
                        }
                    }
                }
                return items;
            }
            case 1: {
                int flag = YOYOAISearchAuthDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(authDialog, "this$0");
                List dialogItems = authDialog.getItems();
                // Both tip actions share the same dialog.
                SettingsListAdapter adapter = new SettingsListAdapter(dialogItems);
                adapter.scopeA = new AuthDialogTipAction(authDialog, 0);
                adapter.scopeB = new AuthDialogTipAction(authDialog, 1);
                return adapter;
            }
            default: {
                int flag = YOYOAISearchAuthDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(authDialog, "this$0");
                Intent intent = new Intent();
                // Carries the dialog's tpId so the opened page can tell which source it came from.
                intent.putExtra("intent_flag", true);
                intent.putExtra("tp_id", authDialog.tpId);
                return intent;
            }
        }
    }
}
