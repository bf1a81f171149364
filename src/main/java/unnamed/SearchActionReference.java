/*
 * Packs seven two-argument callbacks into one Kotlin function reference, chosen by callbackIndex
 * and bound to a receiver. The constructor gives the FunctionReference superclass a declaring
 * class, name and JVM signature from three lookup tables, where index 0 takes the default branch,
 * and invoke casts both arguments and dispatches on the same index. Indices 2, 5 and 6 share
 * performSearch. It holds three search flows: starting or continuing an answer in
 * AisoAnswerActivity, opening that activity from WebDetailActivity, and loading a web search or
 * URL in WebDetailActivity's WebView.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.content.Intent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.obs.crossdevice.data.Cmd;
import com.hihonor.search.feature.aiso.AisoAnswerActivity;
import com.hihonor.search.feature.aiso.data.model.AisoLLM;
import com.hihonor.search.feature.aiso.dialog.AiThenAskDialog;
import com.hihonor.search.feature.common.data.TrackSearchWord;
import com.hihonor.search.feature.mainpage.data.remote.model.Function;
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.utils.safe.SafeIntent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

public final class SearchActionReference extends FunctionReference implements Function2 {
    /**
     * Runs from 0 to 6. It selects the metadata given to the superclass and the branches in invoke
     * and performSearch, and so the type that receiver is cast to.
     */
    public final int callbackIndex;

    public SearchActionReference(Object receiver, int callbackIndex) {
        // Arity 2 plus the three strings describe the referenced function to Kotlin, which uses
        // them for reflection, equality and the reference's text.
        super(2, receiver, ownerOf(callbackIndex), nameOf(callbackIndex), signatureOf(callbackIndex), 0);
        this.callbackIndex = callbackIndex;
    }

    // Class declaring the referenced function for each callback index.
    private static Class<?> ownerOf(int callbackIndex) {
        switch (callbackIndex) {
            case 1:
                return CoroutineDispatchers.class;
            case 2:
                return AisoAnswerActivity.class;
            case 3:
                return BaseDiffCallback.class;
            case 4:
            case 5:
            case 6:
                return WebDetailActivity.class;
            default:
                return MagicLinkSessionManager.class;
        }
    }

    /**
     * Must line up with ownerOf and signatureOf for the same index.
     */
    private static String nameOf(int callbackIndex) {
        switch (callbackIndex) {
            case 1:
                return "suspendConversion0";
            case 2:
                return "searchByAiAgent";
            case 3:
                return "diff";
            case 4:
                return "requestWebLocation";
            case 5:
                return "searchAi";
            case 6:
                return "searchWeb";
            default:
                return "sendCmdState";
        }
    }

    /**
     * JVM method descriptors, in the same index order as nameOf.
     */
    private static String signatureOf(int callbackIndex) {
        switch (callbackIndex) {
            case 1:
                return "invokeSuspend$suspendConversion0(Lkotlin/jvm/functions/Function1;Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;";
            case 2:
                return "searchByAiAgent(Ljava/lang/String;Ljava/lang/String;)V";
            case 3:
                return "diff(Lcom/hihonor/search/feature/mainpage/presentation/base/BaseData;Lcom/hihonor/search/feature/mainpage/presentation/base/BaseData;)Z";
            case 4:
                return "requestWebLocation(Ljava/lang/String;Landroid/webkit/GeolocationPermissions$Callback;)V";
            case 5:
                return "searchAi(Ljava/lang/String;Ljava/lang/String;)V";
            case 6:
                return "searchWeb(Ljava/lang/String;Ljava/lang/String;)V";
            default:
                return "sendCmdState(Ljava/lang/String;Lcom/hihonor/obs/crossdevice/data/Cmd;)V";
        }
    }

    /**
     * Casts the arguments to the types in the matching signature, so a wrong argument type
     * surfaces as ClassCastException. Every branch except index 3 returns Unit.
     */
    public final Object invoke(Object first, Object second) {
        switch (this.callbackIndex) {
            case 0: {
                String p0 = (String) first;
                Cmd p1 = (Cmd) second;
                // Null arguments fail here, before the receiver is called.
                Intrinsics.checkNotNullParameter(p0, "p0");
                Intrinsics.checkNotNullParameter(p1, "p1");
                ((MagicLinkSessionManager) this.receiver).sendCmdState(p0, p1);
                return Unit.INSTANCE;
            }
            case 1:
                ((Function1) this.receiver).invoke(first);
                return Unit.INSTANCE;
            case 2:
                performSearch((String) first, (String) second);
                return Unit.INSTANCE;
            case 3: {
                FeedItem oldItem = (FeedItem) first;
                FeedItem newItem = (FeedItem) second;
                // Compares the two items with null-safe equals and returns the Boolean itself.
                return Intrinsics.areEqual(oldItem, newItem);
            }
            case 4: {
                String origin = (String) first;
                GeolocationPermissions.Callback callback = (GeolocationPermissions.Callback) second;
                WebDetailActivity webDetailActivity = (WebDetailActivity) this.receiver;
                int i = WebDetailActivity.DEFAULT_VALUE2;
                // If the device location is off or child mode is on, the callback is never
                // called.
                if (LocationRefresh.isLocationEnabled() && !HostHolder.instance.isChildUserMode()) {
                    // With permission already granted, the site's request goes straight to the
                    // geolocation dialog. Otherwise a LocationPermissionRequest coroutine,
                    // carrying origin and callback, is launched on the activity's lifecycle scope
                    // with the main dispatcher.
                    if (LocationPermissionChecker.instance.hasPermission(false)) {
                        webDetailActivity.showGeolocationDialog(origin, callback);
                    } else {
                        LogUtils.INSTANCE.i("WebDetailActivity", "requestLocationPermission");
                        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(webDetailActivity);
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = CommonConstants.defaultSpec;
                        CoroutineLauncher.launch(lifecycleScope, MainDispatcherHolder.dispatcher, null, new LocationPermissionRequest(webDetailActivity, origin, callback, null), 2);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5:
                performSearch((String) first, (String) second);
                return Unit.INSTANCE;
            default:
                performSearch((String) first, (String) second);
                return Unit.INSTANCE;
        }
    }

    /**
     * query may be null. Each branch casts receiver to its own activity type.
     */
    public final void performSearch(String query, String clickArea) {
        switch (this.callbackIndex) {
            case 2: {
                AisoAnswerActivity aisoAnswerActivity = (AisoAnswerActivity) this.receiver;
                int i = AisoAnswerActivity.initialValue;
                LogUtils.INSTANCE.i("AisoAnswerActivity", "Search Start");
                AiAgentImeAnimator aiAgentImeAnimator = aisoAnswerActivity.imeAnimator;
                if (aiAgentImeAnimator == null) {
                    // imeAnimator is a late-initialised property; reaching this line before it is
                    // set throws UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("mImeAnimator");
                    throw null;
                }
                aiAgentImeAnimator.hideKeyBoard();
                String searchQuery = aisoAnswerActivity.getViewModel().query;
                // A null, blank or unchanged query reruns the current one: its text goes back into
                // the input, and the method returns there unless the search stage is 9 or more. A
                // different query replaces the stored one.
                if (query == null || StringsKt.isBlank(query) || Intrinsics.areEqual(query, aisoAnswerActivity.getViewModel().query)) {
                    aisoAnswerActivity.getBinding().searchViewInput.setText(aisoAnswerActivity.getViewModel().query);
                    int searchStage = aisoAnswerActivity.getViewModel().getSearchStage();
                    if (searchStage < 9) {
                        return;
                    }
                } else {
                    searchQuery = query;
                }
                // Also catches a blank stored query, in which case only a log line is written.
                if (StringsKt.isBlank(searchQuery)) {
                    LogUtils.INSTANCE.i("AisoAnswerActivity", "query is blank");
                } else {
                    // Click codes "0" and "3" map to the two home search areas and force spId to
                    // H44. Any other code keeps both previous values.
                    aisoAnswerActivity.clickArea = Intrinsics.areEqual(clickArea, "0") ? "CLICK_AREA_AI_HOME_SEARCH" : Intrinsics.areEqual(clickArea, "3") ? "CLICK_AREA_AI_HOME_KEY_BOARD_SEARCH" : aisoAnswerActivity.clickArea;
                    aisoAnswerActivity.spId = !Intrinsics.areEqual(clickArea, "0") && !Intrinsics.areEqual(clickArea, "3") ? aisoAnswerActivity.spId : "H44";
                    AiSoQueryWord aiSoQueryWord = new AiSoQueryWord(6, searchQuery, null, 0);
                    int searchCode = AisoAnswerActivity.mapSearchCode(aisoAnswerActivity.spId);
                    String resolvedClickArea = AisoAnswerActivity.getClickArea(aisoAnswerActivity.clickArea, aisoAnswerActivity.spId);
                    // Search source is "13" for a recommendation click and "12" otherwise.
                    String searchSource = Intrinsics.areEqual(aisoAnswerActivity.clickArea, "CLICK_AREA_AI_HOME_RECOMMEND") ? "13" : "12";
                    String currentLlmCode = aisoAnswerActivity.getViewModel().currentLlmCode();
                    aiSoQueryWord.trackSearchWord = new TrackSearchWord(14, searchCode, resolvedClickArea, searchSource, searchQuery, null, null, currentLlmCode, "", 3264);
                    AisoResultViewModel.setQueryWord(aisoAnswerActivity.getViewModel(), aiSoQueryWord);
                    // Cleared before either branch starts the new query.
                    aisoAnswerActivity.getViewModel().answerInProgress = false;
                    // Without then-ask support, the current answer ends and the hint is cleared.
                    // After stopTts, the query is handed to handleQueryIntent as a fresh intent
                    // carrying query, LLM code and click data.
                    if (!aisoAnswerActivity.getViewModel().isThenAskSupported()) {
                        aisoAnswerActivity.getViewModel().onNewQueryAnswerEnd();
                        aisoAnswerActivity.getBinding().searchViewInput.setHint("");
                        Intent intent2 = new Intent();
                        intent2.putExtra("sp_id", "H44");
                        intent2.putExtra("click_area", aisoAnswerActivity.clickArea);
                        intent2.putExtra("QUERY_WORD", searchQuery);
                        intent2.putExtra("QUERY_LLMCODE", aisoAnswerActivity.getViewModel().currentLlmCode());
                        intent2.putExtra("IS_YOYO_AGENT", aisoAnswerActivity.isYoyoAgent);
                        aisoAnswerActivity.stopTts();
                        aisoAnswerActivity.handleQueryIntent(new SafeIntent(intent2));
                    } else {
                        ArrayList iterable$iv = aisoAnswerActivity.getViewModel().floorFunctionList;
                        int count$iv;
                        // Counts the non-null entries of floorFunctionList whose code is "head".
                        // The count can only turn negative on overflow, which throwCountOverflow
                        // reports.
                        if ((iterable$iv instanceof Collection) && iterable$iv.isEmpty()) {
                            count$iv = 0;
                        } else {
                            Iterator iterator$iv = iterable$iv.iterator();
                            count$iv = 0;
                            while (iterator$iv.hasNext()) {
                                Object element$iv = iterator$iv.next();
                                Function function = (Function) element$iv;
                                if (function != null && Intrinsics.areEqual(function.getCode(), "head") && (count$iv = count$iv + 1) < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        int headCount = count$iv;
                        int searchStage2 = aisoAnswerActivity.getViewModel().getSearchStage();
                        // Stage 5 or later runs the follow-up search directly. At most one head
                        // floor runs a first search after flagging a full reset. Otherwise a
                        // stored switch, false by default, either ends the search with code 3 or
                        // asks the user through AiThenAskDialog.
                        if (searchStage2 >= 5) {
                            aisoAnswerActivity.executeSearch("onNewQuery The Ask", true);
                        } else if (headCount <= 1) {
                            aisoAnswerActivity.getViewModel().fullResetPending = true;
                            aisoAnswerActivity.executeSearch("onNewQuery first Search", true);
                        } else {
                            boolean booleanValue = AppConfig.store.getValue(Boolean.FALSE, "key_switch_ai_stop_ask_config").booleanValue();
                            if (booleanValue) {
                                aisoAnswerActivity.getViewModel().reportSkipped = true;
                                aisoAnswerActivity.getViewModel().endSearch(3, true);
                            } else {
                                AisoLLM currentLlm = aisoAnswerActivity.getViewModel().currentLlm;
                                String llmCode;
                                // A missing LLM or LLM code becomes "", and that same code fills
                                // both of ThenAskInfo's first two fields.
                                if (currentLlm == null || (llmCode = currentLlm.getLlmCode()) == null) {
                                    llmCode = "";
                                }
                                AdapterList resultAdapter = aisoAnswerActivity.getResultAdapter();
                                int index = 0;
                                List items;
                                // Finds the last AiHeadAdapter by walking backward; after
                                // previous() returns it, nextIndex() is that element's index. For
                                // [A, Head, B, Head, C] the walk passes C and stops at index 3. No
                                // match gives -1, and a missing adapter or item list leaves 0.
                                if (resultAdapter != null && (items = resultAdapter.getItems()) != null) {
                                    ListIterator iterator = items.listIterator(items.size());
                                    while (true) {
                                        if (!iterator.hasPrevious()) {
                                            index = -1;
                                            break;
                                        } else {
                                            RecyclerView.Adapter it = (RecyclerView.Adapter) iterator.previous();
                                            if (it instanceof AiHeadAdapter) {
                                                index = iterator.nextIndex();
                                                break;
                                            }
                                        }
                                    }
                                }
                                int adapterPosition = index;
                                // A missing title becomes "", and a missing subtitle falls back to
                                // the secondary service's webReqId.
                                String storedTitle = aisoAnswerActivity.getViewModel().floorTitles.get(adapterPosition);
                                if (storedTitle == null) {
                                    storedTitle = "";
                                }
                                final String title = storedTitle;
                                String storedSubtitle = aisoAnswerActivity.getViewModel().floorSubtitles.get(adapterPosition);
                                if (storedSubtitle == null) {
                                    storedSubtitle = ServiceLocator.getSecondary().webReqId;
                                }
                                final String subtitle = storedSubtitle;
                                String firstTitle = aisoAnswerActivity.getViewModel().getFirstTitle();
                                // thenAskCount is sent in string form.
                                String firstQueryId = String.valueOf(aisoAnswerActivity.getViewModel().thenAskCount);
                                final ThenAskInfo thenAskInfo = new ThenAskInfo(llmCode, llmCode, title, subtitle, firstTitle, firstQueryId);
                                // Index 0 is wired to cancel and index 1 to continue; both act on
                                // this activity.
                                AisoDialogClickListener onCancelClick = new AisoDialogClickListener(aisoAnswerActivity, 0);
                                AisoDialogClickListener onContinue = new AisoDialogClickListener(aisoAnswerActivity, 1);
                                AiThenAskDialog dialog = new AiThenAskDialog(1, thenAskInfo, onCancelClick, onContinue);
                                // Shows the dialog only while its state is not saved, and logs any
                                // failure during show instead of throwing it.
                                if (!dialog.isStateSaved()) {
                                    try {
                                        FragmentManager m = aisoAnswerActivity.getSupportFragmentManager();
                                        Intrinsics.checkNotNullExpressionValue(m, "getSupportFragmentManager(...)");
                                        dialog.show(m, "AiSoLLmDialog");
                                    } catch (Throwable error) {
                                        LogUtils.INSTANCE.e("AisoAnswerActivity", "err", error);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 5: {
                WebDetailActivity webDetailActivity = (WebDetailActivity) this.receiver;
                int i2 = WebDetailActivity.DEFAULT_VALUE2;
                LogUtils.INSTANCE.i("WebDetailActivity", "AI Search Start");
                // Starts the answer screen only for a non-blank query that differs, after
                // trimming, from the page's current query; otherwise the input loses focus and the
                // keyboard is hidden.
                if (query != null && !StringsKt.isBlank(query) && !Intrinsics.areEqual(StringsKt.trim(query).toString(), webDetailActivity.query)) {
                    try {
                        final Intent intent = new Intent(webDetailActivity, AisoAnswerActivity.class);
                        // CLEAR_TOP together with SINGLE_TOP reuses an existing answer screen and
                        // clears the activities above it, so the new query reaches that screen
                        // instead of stacking another copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        WebView webView = webDetailActivity.webView;
                        // sp_id depends on whether the current page URL passes isMindMapUrl;
                        // without a WebView, a null URL is checked.
                        intent.putExtra("sp_id", ActivityRouter.isMindMapUrl(webView != null ? webView.getUrl() : null) ? "H25" : "H30");
                        intent.putExtra("QUERY_WORD", StringsKt.trim(query).toString());
                        intent.putExtra("QUERY_LLMCODE", webDetailActivity.llmCode);
                        intent.putExtra("IS_YOYO_AGENT", webDetailActivity.isYoyoAgent);
                        intent.putExtra("click_area", clickArea);
                        // search_type is fixed to KEEP_ASKING on this path.
                        intent.putExtra("search_type", "KEEP_ASKING");
                        ActivityLauncher.launch(ActivityLauncher.INSTANCE, intent, webDetailActivity, 0, 0, 0, false, false, null, null, null, 1020);
                    } catch (Throwable error) {
                        // Catches failures both from building the intent and from the launch.
                        LogUtils.INSTANCE.e("WebDetailActivity", "performSearch", error);
                    }
                } else {
                    WebDetailBinding binding = webDetailActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.searchViewInput.clearFocus();
                    webDetailActivity.windowInsetsHelper.hideKeyboard();
                }
                return;
            }
            default: {
                WebDetailActivity webDetailActivity = (WebDetailActivity) this.receiver;
                int i3 = WebDetailActivity.DEFAULT_VALUE2;
                LogUtils.INSTANCE.i("WebDetailActivity", "Web Search Start");
                // A null or blank query only clears the input's focus; in every case the keyboard
                // is hidden afterwards and the click is reported.
                if (query != null && !StringsKt.isBlank(query)) {
                    // URL-like text is loaded directly after addHttpScheme; any other text first
                    // becomes a search URL.
                    if (UrlMatcher.isUrl(query)) {
                        // loadStartTime is stamped just before loadUrl. When the WebView is
                        // missing, the stamp still changes but nothing loads.
                        webDetailActivity.loadStartTime = System.currentTimeMillis();
                        WebView webView2 = webDetailActivity.webView;
                        if (webView2 != null) {
                            webView2.loadUrl(WebDetailActivity.addHttpScheme(query));
                        }
                    } else {
                        String searchUrl = ActivityRouter.resolveSearchUrl(query, "detail", null);
                        Object saveResult;
                        try {
                            // The history write is wrapped like Kotlin's runCatching: a failure is
                            // logged with its message, and the search page still loads.
                            webDetailActivity.savedUrlHistory.put(searchUrl, query);
                            saveResult = Unit.INSTANCE;
                        } catch (Throwable error) {
                            saveResult = ResultKt.createFailure(error);
                        }
                        Throwable failure = ResultValue.exceptionOrNull(saveResult);
                        if (failure != null) {
                            LogUtils.INSTANCE.e("WebDetailActivity", StringUtils3.concat("saveHistory failed: ", failure.getMessage()));
                        }
                        webDetailActivity.loadStartTime = System.currentTimeMillis();
                        WebView webView3 = webDetailActivity.webView;
                        if (webView3 != null) {
                            webView3.loadUrl(searchUrl);
                        }
                    }
                } else {
                    WebDetailBinding binding = webDetailActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.searchViewInput.clearFocus();
                }
                webDetailActivity.windowInsetsHelper.hideKeyboard();
                // Reports clickArea with true after every search attempt, whether the query was
                // blank or not.
                webDetailActivity.reportClickArea(clickArea, true);
                return;
            }
        }
    }
}
