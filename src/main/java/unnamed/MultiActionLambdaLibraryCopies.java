/*
 * Holds callbacks dispatched on an integer id fixed at construction. Each takes one untyped
 * argument and returns Unit, a Boolean or a value built from the argument. Several ids form
 * image-load chains: one id installs a listener whose body is a MultiActionLambda of the next id,
 * and the chain ends in a drawable tint step. Other ids test strings against fixed sets, copy
 * brand links into LinkInfo, store agreement sign results, or persist a privacy switch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;
import com.hihonor.search.R;
import com.hihonor.search.base.data.ResponseTemplate;
import com.hihonor.search.feature.mainpage.data.local.model.MatchData;
import com.hihonor.search.feature.mainpage.data.remote.model.CpBrandLinkList;
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord;
import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegSecondConfirmDialog;
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSDataListResponse;
import com.hihonor.search.feature.privacyprotocol.data.network.model.AMSSignInfoResponseBean;
import com.hihonor.search.utils.LogUtils;
import java.util.List;

// MultiActionLambdaLibraryCopies: kept out of the build (build-excludes.txt). MultiActionLambda's ids 0 to 4,
// 7 to 15, 18 to 21, 27, 28 and the default branch (29), unchanged: no file creates them (the creators
// make 5 (SearchPresenter's dark-word jump), 6, 16, 17 and 22 to 26; ids 1, 3, 4 and 29 are made only by the moved ids 0, 2, 3 and 28). They are
// image-load callback set-ups of preorder and news cards, the match card title checks (through the shrunk
// eq8), brand link copies, negative feedback confirms, AMS sign results and local AI source checks.
final class MultiActionLambdaLibraryCopies {
    public final int id;

    private MultiActionLambdaLibraryCopies(int id) {
        this.id = id;
    }

    public final Object invoke(Object obj) {
        Boolean bool = Boolean.FALSE;
        Unit unit = Unit.INSTANCE;
        // Any id without its own case falls to the default branch, which casts the argument to
        // Drawable. Ids 5, 6, 16, 17 and 22 to 26 would land there.
        switch (id) {
            case 0: {
                CallbackPair loadImage = (CallbackPair) obj;
                Intrinsics.checkNotNullParameter(loadImage, "$this$loadImage");
                // Only the failure callback is set here; that failure step just logs and returns
                // false.
                loadImage.onFail = new MultiActionLambda(1);
                return unit;
            }

            case 1: {
                Exception exception = (Exception) obj;
                LogUtils.INSTANCE.i("TopAppCardIconStylePreorderViewHolder", "imageLoadUrl onFail");
                return bool;
            }

            case 2: {
                EffectParams loadImage2 = (EffectParams) obj;
                Intrinsics.checkNotNullParameter(loadImage2, "$this$load");
                // This is a chain: id 2 adds a request listener of id 3, which sets id 4 as the
                // success callback, so a loaded drawable reaches the tint in case 4.
                loadImage2.requestListener(new MultiActionLambda(3));
                return unit;
            }

            case 3: {
                CallbackPair loadImage3 = (CallbackPair) obj;
                Intrinsics.checkNotNullParameter(loadImage3, "$this$requestListener");
                loadImage3.onSuccess = new MultiActionLambda(4);
                return unit;
            }

            case 4: {
                Drawable drawable = (Drawable) obj;

                // The tint colour depends on FeatureFlags2.isFeatureD(). A null drawable is left
                // alone, and false is returned either way.
                if (FeatureFlags2.isFeatureD()) {
                    if (drawable != null) {
                        CommonUtils.tintDrawable(R.color.magic_text_secondary_inverse, null, drawable);
                    }
                } else {
                    if (drawable != null) {
                        CommonUtils.tintDrawable(R.color.magic_appbar_icon_dark, null, drawable);
                    }
                }
                return bool;
            }

            case 7: {
                MatchData matchData = (MatchData) obj;
                Intrinsics.checkNotNullParameter(matchData, "it");
                // Ids 7, 9 and 10 make the same call on the card title with 3. Only id 7 rejects a
                // null card through the parameter check.
                return eq8.X0(3, RecommendCardHelper.getTitleOf(matchData));
            }

            case 8: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Returns true only for the four listed codes, compared exactly: "24" gives true,
                // while "25" or "024" gives false.
                return Boolean.valueOf(Intrinsics.areEqual(it, "0") || Intrinsics.areEqual(it, "24") || Intrinsics.areEqual(it, "26") || Intrinsics.areEqual(it, "21"));
            }

            case 9:
                return eq8.X0(3, RecommendCardHelper.getTitleOf((MatchData) obj));

            case 10:
                return eq8.X0(3, RecommendCardHelper.getTitleOf((MatchData) obj));

            case 11:
                CpBrandLinkList linkInfo = (CpBrandLinkList) obj;
                int i4 = BaseContentCardView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(linkInfo, "it");
                // Fields are passed one by one in LinkInfo's argument order, with null as the
                // seventh argument instead of a source field.
                return new LinkInfo(linkInfo.getLinkType(), linkInfo.getLink(), linkInfo.getAppName(), linkInfo.getPkgName(), linkInfo.getMinVersionCode(), linkInfo.getMinAndroidApiLevel(), null, linkInfo.getType(), linkInfo.getAppId(), linkInfo.getPath(), linkInfo.getKey(), linkInfo.getPriorityLevel());

            case 12:
                NegativeWord it2 = (NegativeWord) obj;
                boolean z = NegSecondConfirmDialog.confirmedOnce;
                return unit;

            case 13: {
                ResponseTemplate responseTemplate = (ResponseTemplate) obj;
                LogUtils.INSTANCE.i("PrivacySignWithoutLoginMgr", "signAmsCommonAgreement");
                // Nothing is written unless the response exists and its code is exactly "1". In
                // that case the protocol condition is set to 3 in app_sp_file before the
                // per-agreement versions are stored.
                if (responseTemplate != null && Intrinsics.areEqual(responseTemplate.code, "1")) {
                    SpUtils.put(AppContextHolder2.getAppContext(), "app_sp_file", "protocol_conddition", 3);
                    AMSDataListResponse fromJson = (AMSDataListResponse) responseTemplate.data;
                    if (fromJson != null) {
                        List<AMSSignInfoResponseBean> list = fromJson.getSignInfo();
                        if (list != null) {
                            // Each sign entry is checked against both types: an entry of type 1109
                            // writes its latest version to version_agreement, and one of type 1110
                            // writes it to version_privacy. If the list holds several entries of
                            // one type, the last one wins.
                            for (AMSSignInfoResponseBean aMSSignInfoResponseBean : list) {
                                Integer num = aMSSignInfoResponseBean.getAgrType();
                                Long l = aMSSignInfoResponseBean.getLatestVersion();
                                if (num != null && num.intValue() == 1109) {
                                    SpUtils.put(AppContextHolder2.getAppContext(), "app_sp_file", "version_agreement", l);
                                }
                                Integer num2 = aMSSignInfoResponseBean.getAgrType();
                                if (num2 != null && num2.intValue() == 1110) {
                                    SpUtils.put(AppContextHolder2.getAppContext(), "app_sp_file", "version_privacy", l);
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            case 14:
                ResponseTemplate responseTemplate2 = (ResponseTemplate) obj;
                // A null response, or a code other than "1", is only logged. Code "1" sets the
                // recommend sign state to 1.
                if (responseTemplate2 == null) {
                    LogUtils.INSTANCE.i("PrivacySignWithoutLoginMgr", "signAMSRecommendAgreement: data is empty");
                } else {
                    String str = responseTemplate2.code;
                    if (Intrinsics.areEqual(str, "1")) {
                        ServiceLocator2.getAgreementSignManager().setRecommendSignState(1);
                    } else {
                        LogUtils.INSTANCE.i("PrivacySignWithoutLoginMgr", StringUtils3.concat("signAMSRecommendAgreement: data error code", str));
                    }
                }
                return unit;

            case 15:
                ((Boolean) obj).booleanValue();
                return unit;

            case 18: {
                String str4 = (String) obj;
                GeneralDataProcessor generalDataProcessor = GeneralDataProcessor.instance;
                Intrinsics.checkNotNullParameter(str4, "it");
                // Returns true only for an exact match on "localAiAuth". Case 19 also accepts
                // "localAi", so "localAi" is false here but true there.
                return Boolean.valueOf(Intrinsics.areEqual(str4, "localAiAuth"));
            }
            case 19: {
                String str5 = (String) obj;
                GeneralDataProcessor generalDataProcessor2 = GeneralDataProcessor.instance;
                Intrinsics.checkNotNullParameter(str5, "it");
                return Boolean.valueOf(Intrinsics.areEqual(str5, "localAi") || Intrinsics.areEqual(str5, "localAiAuth"));
            }
            case 20:
                return ((BaseListItem) obj).getTitle();

            case 21:
                // Unboxing means a null argument throws before anything is stored.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                PrefsHolder.INSTANCE.putValue("key_local_ai_search_privacy_status", booleanValue);
                return unit;

            case 27:
                EffectParams loadImage4 = (EffectParams) obj;
                int i17 = RecommendNewsViewHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(loadImage4, "$this$load");
                // This is the same three-step chain as ids 2, 3 and 4, for the news card: 27 adds
                // a listener of 28, which sets 29 as the success callback, and 29 reaches the
                // default branch below.
                loadImage4.requestListener(new MultiActionLambda(28));
                return unit;

            case 28: {
                CallbackPair loadImage5 = (CallbackPair) obj;
                int i18 = RecommendNewsViewHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(loadImage5, "$this$requestListener");
                loadImage5.onSuccess = new MultiActionLambda(29);
                return unit;
            }

            default: {
                Drawable drawable5 = (Drawable) obj;
                int i19 = RecommendNewsViewHolder.DEFAULT_INDEX;

                // The tint choice is the same as in case 4, and false is returned whatever the
                // flag or drawable.
                if (FeatureFlags2.isFeatureD()) {
                    if (drawable5 != null) {
                        CommonUtils.tintDrawable(R.color.magic_text_secondary_inverse, null, drawable5);
                    }
                } else {
                    if (drawable5 != null) {
                        CommonUtils.tintDrawable(R.color.magic_appbar_icon_dark, null, drawable5);
                    }
                }
                return bool;
            }
        }
    }
}
