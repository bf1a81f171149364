/*
 * Reacts to values pushed to it for one AisoResultFragment, and the type given at construction
 * decides how each value is read. Type 0 takes an Integer search state, updates the view model's
 * floors, shows or hides the AI background on a HomeActivity host and passes the state to
 * showNotice. Types 1 and 2 take a Boolean and post work to the fragment's view. Type 3 takes a
 * SearchUiEvent and may start an ask search, and any other type takes a Long tab id and settles
 * the AI head adapter and the TTS speaker. showNotice is static and reads only its arguments, so
 * it runs without an observer instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.NoticeView;
import com.hihonor.search.feature.aiso.AisoResultFragment;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchHeadRspKt;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.utils.LogUtils;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every branch returns Unit.INSTANCE, so callers get nothing beyond the side effects. The
 * argument's runtime type must match the branch, or the cast throws ClassCastException.
 */
public final class AisoResultObserver implements Function1 {
    /**
     * Fixed per instance. Values 0 to 3 select their own case, and every other value, negatives
     * included, falls to the default tab-id case.
     */
    public final int type;
    public final AisoResultFragment fragment;

    public AisoResultObserver(AisoResultFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        AisoResultFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                Integer num = (Integer) obj;
                AisoResultFragment.Companion companion = AisoResultFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // With then-ask supported, a state of 0 returns at once and leaves floors,
                // background and notice as they were; without that support, 0 takes the full path.
                // A null state passes this check and then fails at checkNotNull below with a
                // NullPointerException.
                if (fragment.getResultViewModel().isThenAskSupported() && num != null) {
                    if (num.intValue() == 0) {
                        return Unit.INSTANCE;
                    }
                }
                // Read once before updateFloors, so the floor update and showNotice below get the
                // same value.
                boolean hasAskContent = fragment.hasAskContent();
                AisoResultViewModel viewModel = fragment.getResultViewModel();
                Intrinsics.checkNotNull(num);
                viewModel.updateFloors(num, hasAskContent);
                LogUtils logUtils = LogUtils.INSTANCE;
                Objects.toString(fragment.getResultViewModel().getErrorStateView().getValue());
                int progress = num;
                // True only for states 1 through 4: 3 gives true, while 0 and 5 give false. It
                // matters only when the AI tag is ready, as the second argument to showAiBg.
                boolean z2 = 1 <= progress && progress < 5;
                if (fragment.getCurrentAiTagViewModel().isReady()) {
                    FragmentActivity activity = fragment.getActivity();
                    // Background changes apply only when the host activity is a HomeActivity; with
                    // any other host, or none, this step does nothing.
                    HomeActivity homeActivity = activity instanceof HomeActivity ? (HomeActivity) activity : null;
                    if (homeActivity != null) {
                        homeActivity.showAiBg("query state change", z2);
                    }
                } else {
                    FragmentActivity activity2 = fragment.getActivity();
                    HomeActivity homeActivity2 = activity2 instanceof HomeActivity ? (HomeActivity) activity2 : null;
                    if (homeActivity2 != null) {
                        homeActivity2.hideAiBg("query state change");
                    }
                }
                // The notice the stage shows over the list, shared with the live answer page.
                FragmentResultAisoBinding binding = fragment.getBinding();
                // Without a binding no notice is set, but the floor update and background change
                // above have already happened.
                if (binding != null) {
                    showNotice(num, hasAskContent, fragment.getResultViewModel(), fragment.getAdapter$hnsearch(), binding.noticeView,
                            available -> {
                                // Forwards showNotice's availability verdict to the recycler, so
                                // the list is disabled whenever the notice blocks it.
                                binding.fragmentRecycler.setAvailable4User(available);
                                return Unit.INSTANCE;
                            });
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean bool = (Boolean) obj;
                AisoResultFragment.Companion companion2 = AisoResultFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LogUtils logUtils2 = LogUtils.INSTANCE;
                // A null value skips the post. The runnable is queued on the view, so it runs on
                // the UI thread after this callback returns, and it is dropped when the fragment
                // has no view.
                if (bool != null) {
                    View view = fragment.getView();
                    if (view != null) {
                        view.post(new DispatchRunnable4(13, bool, fragment));
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Boolean bool2 = (Boolean) obj;
                AisoResultFragment.Companion companion3 = AisoResultFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Every value is logged, but only Boolean.TRUE posts the runnable; false and null
                // stop after the log.
                LogUtils.INSTANCE.i("AiSoResFrag", StringFormat.concat("removeFloor ", bool2));
                if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                    View view2 = fragment.getView();
                    if (view2 != null) {
                        view2.post(new DispatchRunnable5(fragment, 2));
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                SearchUiEvent event = (SearchUiEvent) obj;
                AisoResultFragment.Companion companion4 = AisoResultFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(event, "it");
                // All four conditions must hold: a search-button click, a ready alternate AI tag,
                // a search stage above 6 (7 passes, 6 does not), and a view-model query equal to
                // leftState.queryWord. Otherwise the event is ignored.
                if (event instanceof ClickSearchBtnEvent && fragment.getAiTagViewModelAlt().isReady() && fragment.getResultViewModel().getSearchStage() > 6 && Intrinsics.areEqual(fragment.getResultViewModel().query, fragment.getResultViewModel().leftState.queryWord)) {
                    fragment.startAskSearch$hnsearch("addNewHandleMsgListener", false);
                }
                return Unit.INSTANCE;
            }
            default: {
                Long l = (Long) obj;
                AisoResultFragment.Companion companion5 = AisoResultFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null tab id throws here. Only ids that isOtherTab accepts reach the adapter
                // and speaker logic; others return with nothing changed.
                Intrinsics.checkNotNull(l);
                if (SearchHeadRspKt.isOtherTab(l.longValue())) {
                    AdapterList adapterList2 = fragment.getAdapter$hnsearch();
                    List list;
                    RecyclerView.Adapter adapter2;
                    if (adapterList2 != null && (list = adapterList2.getAdapters()) != null) {
                        // Takes the adapter at the last floor index. getOrNull gives null when
                        // that index is outside the list, and a missing AdapterList or adapter
                        // list also yields null.
                        adapter2 = (RecyclerView.Adapter) ListUtils.getOrNull(fragment.getResultViewModel().getLastFloorIndex(), list);
                    } else {
                        adapter2 = null;
                    }
                    // Only an AiHeadAdapter at that position gets the play-done notice and a
                    // scheduled update, plus a tracked error when speech is still playing.
                    AiHeadAdapter aiHeadAdapter = adapter2 instanceof AiHeadAdapter ? (AiHeadAdapter) adapter2 : null;
                    if (aiHeadAdapter != null) {
                        PlayDoneListener playDoneListener = aiHeadAdapter.playDoneListener;
                        if (playDoneListener != null) {
                            playDoneListener.onPlayDone();
                        }
                        aiHeadAdapter.scheduleUpdate();
                        TtsSpeaker ttsSpeaker = fragment.ttsSpeaker;
                        // ttsSpeaker must be set before a tab change arrives; every read of an
                        // unset speaker throws UninitializedPropertyAccessException.
                        if (ttsSpeaker == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTtsSpeaker");
                            throw null;
                        } else if (ttsSpeaker.isPlaying()) {
                            aiHeadAdapter.trackError("change tab");
                        }
                    }
                    // Runs whether or not a head adapter was found. Playing speech is paused, idle
                    // speech whose audio is not ready is reset, and idle speech with audio ready
                    // is left alone.
                    TtsSpeaker ttsSpeaker2 = fragment.ttsSpeaker;
                    if (ttsSpeaker2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTtsSpeaker");
                        throw null;
                    } else if (ttsSpeaker2.isPlaying()) {
                        TtsSpeaker ttsSpeaker3 = fragment.ttsSpeaker;
                        if (ttsSpeaker3 != null) {
                            ttsSpeaker3.pause();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mTtsSpeaker");
                            throw null;
                        }
                    } else {
                        TtsSpeaker ttsSpeaker4 = fragment.ttsSpeaker;
                        if (ttsSpeaker4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTtsSpeaker");
                            throw null;
                        } else if (!ttsSpeaker4.isAudioDataReady()) {
                            TtsSpeaker ttsSpeaker5 = fragment.ttsSpeaker;
                            if (ttsSpeaker5 != null) {
                                ttsSpeaker5.reset();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mTtsSpeaker");
                                throw null;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The notice a search stage shows over an AI answer list: the results page's AI tab (type 0) and the live answer
     * page (AnswerActivityObserver) both pick it here. listAvailable is told whether the user may use the list.
     */
    public static void showNotice(int state, boolean hasAskContent, AisoResultViewModel viewModel, AdapterList adapterList,
            NoticeView noticeView, Function1<Boolean, Unit> listAvailable) {
        // State 10 changes the notice only when there is no ask content. A matching error code
        // shows notice state 2; otherwise a network error message shows state 4, and any other
        // error leaves the notice untouched.
        if (state == 10) {
            if (!hasAskContent) {
                AiError value = viewModel.getErrorStateView().getValue();
                if (Intrinsics.areEqual(value != null ? value.code : null, "HS-002")) {
                    noticeView.setVisibility(View.VISIBLE);
                    noticeView.setState(2);
                    noticeView.refreshState();
                    listAvailable.invoke(false);
                } else {
                    AiError value2 = viewModel.getErrorStateView().getValue();
                    if (ErrorClassifier.isNetworkError(value2 != null ? value2.message : null)) {
                        noticeView.setVisibility(View.VISIBLE);
                        noticeView.setState(4);
                        noticeView.refreshState();
                        listAvailable.invoke(false);
                    }
                }
            }
        } else if (state == 8) {
            // With then-ask supported, more than one AiHeadAdapter among the adapters returns
            // before the notice is shown, while one or none falls through. For example, adapters
            // [AiHeadAdapter, other, AiHeadAdapter] count 2 and return.
            if (viewModel.isThenAskSupported()) {
                if (adapterList != null) {
                    List list2 = adapterList.getAdapters();
                    if (list2 != null) {
                        if (!(list2 instanceof Collection) || !list2.isEmpty()) {
                            int headCount = 0;
                            for (Object item : list2) {
                                RecyclerView.Adapter adapter = (RecyclerView.Adapter) item;
                                // The negative check throws only if the count wraps past
                                // Integer.MAX_VALUE.
                                if (adapter instanceof AiHeadAdapter && ++headCount < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                            if (headCount > 1) {
                                return;
                            }
                        }
                    }
                }
            }
            // Reached for state 8 when then-ask is unsupported, when the adapter list is missing
            // or empty, or when there is at most one head adapter: notice state 5 shows and the
            // list is disabled.
            noticeView.setVisibility(View.VISIBLE);
            noticeView.setState(5);
            noticeView.refreshState();
            listAvailable.invoke(false);
        } else if (state <= 1) {
            noticeView.setVisibility(View.GONE);
            listAvailable.invoke(true);
        }
    }
}
