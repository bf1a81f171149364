/*
 * Shows a staggered grid of feed cards in a nested RecyclerView and ties a lazily built
 * FeedsController, three view models and an exposure helper to the view lifecycle. onCreateView
 * inflates and checks the layout, onViewCreated wires the list and the load-state observer, and
 * onDestroyView undoes the controller and observer wiring. Resume listens for video-ended events,
 * may launch a tag-jump job, and then either runs the controller's first init or starts auto play.
 * Pause stops playback and cancels the shared job. Auto play state lives in static AutoPlayManager
 * fields (job, current tag, session), so fragments coordinate through their tags.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.tagcontent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.TagData;
import com.hihonor.search.feature.mainpage.data.remote.model.TagVos;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildRecyclerView;
import com.hihonor.search.feature.mainpage.presentation.view.nested.PersistentStaggeredGridLayoutManager;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.IChildFragmentExposure;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.Iterator;

import unnamed.AutoPlayCoroutine;
import unnamed.AutoPlayJob;
import unnamed.AutoPlayManager;
import unnamed.ActiveJob;
import unnamed.CancelableJob;
import unnamed.CoroutineBuilders;
import unnamed.ExposureCallback;
import unnamed.FeedsAdapter;
import unnamed.FeedsBinder;
import unnamed.FeedsController;
import unnamed.FeedsDataObserver;
import unnamed.FeedsInitCallback;
import unnamed.FeedsItemAnimator;
import unnamed.FeedsItemDecoration;
import unnamed.FeedsState;
import unnamed.FeedsViewModel;
import unnamed.FragmentExtensions;
import unnamed.FragmentResultFeedsBinding;
import unnamed.LazyFactory;
import unnamed.LoadStateObserver;
import unnamed.LoadViewModel;
import unnamed.LogBuilder;
import unnamed.OwnerLambda;
import unnamed.PlayJob;
import unnamed.PlayerCache;
import unnamed.PlayerSession;
import unnamed.Reflections;
import unnamed.ResultFeedsLambda;
import unnamed.RuntimeHelpers;
import unnamed.ScrollListener;
import unnamed.SynchronizedLazy;
import unnamed.TagViewModel;
import unnamed.TokenGenerator;
import unnamed.TouchListener;
import unnamed.TryJumpCoroutine;
import unnamed.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

@NBSInstrumented
public final class ResultFeedsFragment extends Fragment implements IChildFragmentExposure {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Resolved on first getValue; tryJumpToTag reads its tagData to find the selected tag.
     */
    public final ViewModelLazy tagViewModel$delegate = (ViewModelLazy) FragmentExtensions.createViewModelLazy(this,
            Reflections.kotlinClass(TagViewModel.class), new OwnerLambda(this, 5), new OwnerLambda(this, 6));

    public final ViewModelLazy feedsViewModel$delegate = (ViewModelLazy) FragmentExtensions.createViewModelLazy(this,
            Reflections.kotlinClass(FeedsViewModel.class), new OwnerLambda(this, 7), new OwnerLambda(this, 8));
    /**
     * Built once on first access through getFeedsController, so every lifecycle callback of this
     * fragment works on the same controller instance, including across later view re-creations.
     */
    public final SynchronizedLazy feedsController$delegate =
            (SynchronizedLazy) LazyFactory.create(new ResultFeedsLambda(this, 0));
    /**
     * Its loadState is observed in onViewCreated with the view lifecycle owner rather than the
     * fragment itself.
     */
    public final ViewModelLazy loadViewModel$delegate = (ViewModelLazy) FragmentExtensions.createViewModelLazy(this,
            Reflections.kotlinClass(LoadViewModel.class), new OwnerLambda(this, 9), new OwnerLambda(this, 10));
    /**
     * Created in onViewCreated and nulled in onDestroyView; each caller null-checks it, so
     * exposure calls made while no view exists do nothing.
     */
    public RecyclerViewExposureHelper exposureHelper;
    /**
     * Assigned in onCreateView; each reader throws an uninitialized-property error, naming
     * binding, if it is still null.
     */
    public FragmentResultFeedsBinding binding;
    /**
     * False until the first onResume, which runs the controller's init instead of auto play; later
     * resumes take the auto play path.
     */
    public boolean isCreated;
    /**
     * Read and cleared by onResume: when true, the next resume that is fully in the page passes
     * 1000 and z2 = true to startAutoPlay instead of 100 and z = true.
     */
    public boolean isBackToFront;
    /**
     * One lazily made observer, so observeForever in onResume and removeObserver in onPause and
     * onDestroyView all refer to the same instance.
     */
    public final SynchronizedLazy videoEndObserverLazy =
            (SynchronizedLazy) LazyFactory.create(new ResultFeedsLambda(this, 4));
    public FeedsAdapter adapter;
    public boolean isPendingExposure;
    /**
     * Fragment-local job for the tag-jump coroutine from tryJumpToTag, separate from the static
     * AutoPlayManager.autoPlayJob that startAutoPlay and cancelAutoPlayJob manage.
     */
    public AutoPlayJob autoPlayJob;

    /**
     * Registered with the controller in onViewCreated and unregistered in onDestroyView; the
     * single instance lets the unregister match the register.
     */
    public final FeedsDataObserver adapterDataObserver = new FeedsDataObserver(this);

    public final LoadStateObserver loadStateObserver = new LoadStateObserver(this, 0);

    /**
     * Cancels the shared job in AutoPlayManager, whichever fragment launched it, and clears the
     * static field so the next startAutoPlay starts from nothing. Any exception from cancelling is
     * logged and swallowed, so the callers in onPause and startAutoPlay keep going.
     */
    public final void cancelAutoPlayJob() {
        LogUtils.INSTANCE.i("ResultFeedsFragment", LogBuilder.begin("cancel auto play job, ").append(getTag())
            .toString());
        AutoPlayManager playManager = AutoPlayManager.INSTANCE;
        if (AutoPlayManager.autoPlayJob != null) {
            try {
                // The static field is read again inside the try and checked for null a second time
                // before cancelJob receives it.
                PlayJob autoPlayJob2 = AutoPlayManager.autoPlayJob;
                if (autoPlayJob2 != null) {
                    RuntimeHelpers.cancelJob(autoPlayJob2, null, 1, null);
                }
                AutoPlayManager.autoPlayJob = null;
            } catch (Exception e) {
                LogUtils.INSTANCE.e("ResultFeedsFragment", "auto play job cancel exception,", e);
            }
        } else {
            LogUtils.INSTANCE.i("ResultFeedsFragment", "auto play job is null");
        }
    }

    /**
     * Finds the selected tag and launches TryJumpCoroutine unless that tag's canJump equals 1.
     * With z = true an active jump job is cancelled first. With z = false an active job makes the
     * call return early, so at most one jump job runs per fragment. Examples: canJump 1 launches
     * nothing; canJump 0, a null canJump, or no selected tag launches the coroutine, in the last
     * case with a null tag.
     */
    public final void tryJumpToTag(boolean z) {
        boolean z2;
        TagVos tagVos = null;
        TagData value = ((TagViewModel) tagViewModel$delegate.getValue()).tagData.getValue();
        if (value != null) {
            Iterable<TagVos> tags2 = value.getTags();
            if (tags2 != null) {
                Iterator<TagVos> it = tags2.iterator();
                // Stops at the first selected tag; an empty list, a null list or no selected entry
                // leaves tagVos null.
                while (true) {
                    if (!it.hasNext()) {
                        tagVos = null;
                        break;
                    }
                    tagVos = it.next();
                    if (tagVos.isSelected()) {
                        break;
                    }
                }
            }
        }
        TagVos tagVos2 = tagVos;
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.specialLog("ResultFeedsFragment", "tagVo=" + tagVos2);
        if (z) {
            ActiveJob activeJob = autoPlayJob;
            if (activeJob != null) {
                z2 = activeJob.isActive();
            } else {
                z2 = false;
            }
            if (z2) {
                CancelableJob cancelableJob = autoPlayJob;
                if (cancelableJob != null) {
                    cancelableJob.cancel(null);
                }
                autoPlayJob = null;
            }
        }
        // An active job can still be here only when z was false or the cancel left it active.
        ActiveJob activeJob2 = autoPlayJob;
        if ((activeJob2 != null) && activeJob2.isActive()) {
            return;
        }
        boolean z3 = false;
        if (tagVos2 != null) {
            Integer canJump2 = tagVos2.getCanJump();
            if (canJump2 != null) {
                int intValue = canJump2.intValue();
                if (intValue == 1) {
                    z3 = true;
                }
            }
        }
        // Launched on the view lifecycle scope, so the job ends with the current view;
        // getViewLifecycleOwner throws if no view exists, which onResume's call site avoids.
        if (!z3) {
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            autoPlayJob = (AutoPlayJob) CoroutineBuilders.launchDefault(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new TryJumpCoroutine(tagVos2, this, null), 3);
        }
    }

    /**
     * Makes this fragment the current auto play owner and replaces any earlier shared job with a
     * new AutoPlayCoroutine, passing j, z and z2 through unchanged. When z is true, the player is
     * stopped first with a reason string.
     */
    public final void startAutoPlay(long j, boolean z, boolean z2) {
        AutoPlayManager playManager = AutoPlayManager.INSTANCE;
        // Set before anything else so onDestroyView can compare tags; a null tag is stored as the
        // four-letter string "null".
        AutoPlayManager.currentTag = String.valueOf(getTag());
        if (z) {
            playManager.stop("isPlayFirst=" + z, true);
        }
        // The previous shared job is cancelled before the new launch; without this two auto play
        // coroutines could run at once.
        cancelAutoPlayJob();
        // Each launch gets a fresh token from TokenGenerator, which is passed to the coroutine.
        int nextToken = TokenGenerator.INSTANCE.nextToken();
        LogUtils logUtils = LogUtils.INSTANCE;
        // Launched on the fragment's own lifecycle scope, not the view's, and stored in the static
        // field so any fragment's cancelAutoPlayJob can cancel it.
        AutoPlayManager.autoPlayJob = CoroutineBuilders.launchDefault(LifecycleOwnerKt.getLifecycleScope(this), null, null, new AutoPlayCoroutine(j, this, nextToken, z, z2, null), 3);
    }

    @Override
    public final android.view.View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NBSFragmentSession.fragmentOnCreateViewBegin(ResultFeedsFragment.class.getName(), "com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultFeedsFragment", viewGroup);
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_result_feeds, viewGroup, false);
        int i = R.id.feedsLoading;
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.feedsLoading);
        if (constraintLayout != null) {
            i = R.id.progressBar;
            if (((HwProgressBar) inflate.findViewById(R.id.progressBar)) != null) {
                i = R.id.rvFeeds;
                NestedChildRecyclerView nestedChildRecyclerView = (NestedChildRecyclerView) inflate.findViewById(R.id.rvFeeds);
                if (nestedChildRecyclerView != null) {
                    FragmentResultFeedsBinding fragmentResultFeedsBinding = new FragmentResultFeedsBinding((ExposureConstraintLayout) inflate, constraintLayout, nestedChildRecyclerView);
                    this.binding = fragmentResultFeedsBinding;
                    ExposureConstraintLayout root = fragmentResultFeedsBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "inflate(\n            inf…        it.root\n        }");
                    NBSFragmentSession.fragmentOnCreateViewEnd(ResultFeedsFragment.class.getName(), "com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultFeedsFragment");
                    return root;
                }
            }
        }
        // Reached only when one of the three findViewById calls returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        LogUtils.INSTANCE.i("ResultFeedsFragment", LogBuilder.begin("onDestroyView ").append(getTag())
            .toString());
        FragmentResultFeedsBinding fragmentResultFeedsBinding = binding;
        String str = "binding";
        if (fragmentResultFeedsBinding != null) {
            fragmentResultFeedsBinding.rvFeeds.setItemAnimator(null);
            FragmentResultFeedsBinding fragmentResultFeedsBinding2 = binding;
            if (fragmentResultFeedsBinding2 != null) {
                fragmentResultFeedsBinding2.rvFeeds.setOnParentScroll(null);
                getFeedsController().unregisterAdapterDataObserver(adapterDataObserver);
                getFeedsController().release();
                exposureHelper = null;
                LiveEventBus.INSTANCE.get("VIDEO_PLAYER_ENDED_EVENT", String.class).removeObserver(getVideoEndObserver());
                isVisible();
                getTag();
                AutoPlayManager playManager = AutoPlayManager.INSTANCE;
                String str2 = AutoPlayManager.currentTag;
                PlayerSession playerSession = AutoPlayManager.session;
                // The shared session is released only when this fragment's tag equals currentTag,
                // so destroying another page's view leaves the playing session alone.
                if (playerSession != null && Intrinsics.areEqual(getTag(), str2)) {
                    playerSession.release();
                }
                // When also not visible and still the owner, this clears currentTag, stops
                // playback and empties the player cache; any throwable from clear is caught and
                // dropped.
                if (!isVisible() && Intrinsics.areEqual(getTag(), AutoPlayManager.currentTag)) {
                    AutoPlayManager.currentTag = "";
                    playManager.stop("onDestroyView", true);
                    try {
                        PlayerCache.INSTANCE.clear();
                    } catch (Throwable th2) {
                        // runCatching's failure value, which is dropped.
                        kotlin.ResultKt.createFailure(th2);
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
        } else {
            // A null binding here means onCreateView never assigned it.
            Intrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        }
    }

    @Override
    public final void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(ResultFeedsFragment.class.getName(), this);
        super.onPause();
        LogUtils.INSTANCE.i("ResultFeedsFragment", LogBuilder.begin("onPause ").append(getTag())
            .toString());
        FeedsController feedsController2 = getFeedsController();
        feedsController2.setState(FeedsState.PAUSED);
        feedsController2.resumed = false;
        LiveEventBus.INSTANCE.get("VIDEO_PLAYER_ENDED_EVENT", String.class).removeObserver(getVideoEndObserver());
        RecyclerViewExposureHelper recyclerViewExposureHelper = exposureHelper;
        if (recyclerViewExposureHelper != null) {
            recyclerViewExposureHelper.onInvisible();
        }
        AutoPlayManager.INSTANCE.stop("onPause", false);
        cancelAutoPlayJob();
    }

    @Override
    public final void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(ResultFeedsFragment.class.getName(), "com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultFeedsFragment");
        super.onResume();
        LogUtils.INSTANCE.i("ResultFeedsFragment", LogBuilder.begin("onResume ").append(getTag())
            .toString());
        // observeForever is not tied to a lifecycle, so it depends on the removeObserver calls in
        // onPause and onDestroyView to keep registrations balanced.
        LiveEventBus.INSTANCE.get("VIDEO_PLAYER_ENDED_EVENT", String.class).observeForever(getVideoEndObserver());
        // Passing false leaves any still-active jump job running instead of restarting it.
        tryJumpToTag(false);
        FragmentActivity activity = getActivity();
        boolean z = activity instanceof HomeActivity;
        Boolean bool = null;
        HomeActivity homeActivity;
        if (z) {
            homeActivity = (HomeActivity) activity;
        } else {
            homeActivity = null;
        }
        // bool stays null when the activity is not a HomeActivity, which skips both auto play and
        // exposure below.
        if (homeActivity != null) {
            bool = homeActivity.getIntoPageCompletely();
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.i("ResultFeedsFragment", LogBuilder.begin("isCreated:").append(isCreated).append(", intoPageCompletely:").append(bool).append(", isBackToFront:").append(isBackToFront)
            .toString());
        // First resume runs init with a callback and no auto play. On a later resume with bool
        // TRUE: isBackToFront true gives startAutoPlay(1000, false, true) and clears the flag;
        // otherwise startAutoPlay(100, true, false), which also stops the current player. With
        // bool null or FALSE, nothing starts.
        if (!isCreated) {
            isCreated = true;
            getFeedsController().init(new FeedsInitCallback(this, 6));
        } else if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            if (isBackToFront) {
                isBackToFront = false;
                logUtils.i("ResultFeedsFragment", "back to front1 - autoPlay");
                startAutoPlay(1000L, false, true);
            } else {
                logUtils.i("ResultFeedsFragment", "viewpager onPageScrollStateChanged - autoPlay");
                startAutoPlay(100L, true, false);
            }
        }
        // Exposure is switched on only when the activity reports it is fully in the page.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            logUtils.i("ResultLocalFragment", "exposure in resume");
            RecyclerViewExposureHelper recyclerViewExposureHelper = exposureHelper;
            if (recyclerViewExposureHelper != null) {
                recyclerViewExposureHelper.onVisible();
            }
        }
        getFeedsController().resumed = true;
        NBSFragmentSession.fragmentSessionResumeEnd(ResultFeedsFragment.class.getName(), "com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultFeedsFragment");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LogUtils.INSTANCE.i("ResultFeedsFragment", "onViewCreated");
        FragmentResultFeedsBinding fragmentResultFeedsBinding = binding;
        String str = "binding";
        if (fragmentResultFeedsBinding != null) {
            NestedChildRecyclerView nestedChildRecyclerView = fragmentResultFeedsBinding.rvFeeds;
            ViewUtils.setRecyclerCornerRadius(nestedChildRecyclerView, com.hihonor.uikit.hwresources.R.dimen.magic_corner_radius_small);
            // The span count comes from the controller.
            nestedChildRecyclerView.setLayoutManager(new PersistentStaggeredGridLayoutManager(getFeedsController().getSpanCount()));
            Context context = getContext();
            // With no context the adapter is skipped and the rest of the wiring still runs.
            if (context != null) {
                FragmentResultFeedsBinding fragmentResultFeedsBinding2 = binding;
                if (fragmentResultFeedsBinding2 != null) {
                    RecyclerView recyclerView = fragmentResultFeedsBinding2.rvFeeds;
                    FeedsBinder feedsController2 = getFeedsController();
                    FeedsAdapter feedsAdapter = new FeedsAdapter(context, new ResultFeedsLambda(this, 1), new ResultFeedsLambda(this, 2));
                    adapter = feedsAdapter;
                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                    // bindAdapter receives the view lifecycle scope, and its return value, not
                    // feedsAdapter itself, becomes the RecyclerView's adapter.
                    recyclerView.setAdapter(feedsController2.bindAdapter(feedsAdapter, LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner)));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
            }
            FragmentResultFeedsBinding fragmentResultFeedsBinding3 = binding;
            if (fragmentResultFeedsBinding3 != null) {
                fragmentResultFeedsBinding3.rvFeeds.setOnParentScroll(new ResultFeedsLambda(this, 3));
                FragmentResultFeedsBinding fragmentResultFeedsBinding4 = binding;
                if (fragmentResultFeedsBinding4 != null) {
                    fragmentResultFeedsBinding4.rvFeeds.setItemAnimator(new FeedsItemAnimator(this));
                    getFeedsController().registerAdapterDataObserver(adapterDataObserver);
                    FragmentResultFeedsBinding fragmentResultFeedsBinding5 = binding;
                    if (fragmentResultFeedsBinding5 != null) {
                        fragmentResultFeedsBinding5.rvFeeds.setOnTouchListener(new TouchListener(this, 2));
                        FragmentResultFeedsBinding fragmentResultFeedsBinding6 = binding;
                        if (fragmentResultFeedsBinding6 != null) {
                            RecyclerView recyclerView2 = fragmentResultFeedsBinding6.rvFeeds;
                            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvFeeds");
                            RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
                            // The scroll listener is added only if the manager set above is a
                            // StaggeredGridLayoutManager.
                            if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
                                layoutManager = null;
                            }
                            if (((StaggeredGridLayoutManager) layoutManager) != null) {
                                recyclerView2.addOnScrollListener(new ScrollListener(this));
                            }
                            // Half the horizontal middle dimension, truncated to int; for example
                            // 25.0 px gives 12.5, stored as 12.
                            int dimension = (int) (getResources().getDimension(com.hihonor.uikit.hwcommon.R.dimen.magic_dimens_element_horizontal_middle) / 2);
                            recyclerView2.addItemDecoration(new FeedsItemDecoration(this, dimension));
                            FragmentResultFeedsBinding fragmentResultFeedsBinding7 = binding;
                            if (fragmentResultFeedsBinding7 != null) {
                                NestedChildRecyclerView nestedChildRecyclerView2 = fragmentResultFeedsBinding7.rvFeeds;
                                // Made only when none exists; onDestroyView nulls it, so each new
                                // view gets a helper bound to its own RecyclerView, with 50 passed
                                // as given.
                                if (exposureHelper == null && nestedChildRecyclerView2 != null) {
                                    exposureHelper = new RecyclerViewExposureHelper("ResultFeedsFragment", nestedChildRecyclerView2, 50, new ExposureCallback(), false, 16, null);
                                }
                                FragmentResultFeedsBinding fragmentResultFeedsBinding8 = binding;
                                if (fragmentResultFeedsBinding8 != null) {
                                    // 0 is View.VISIBLE; the overlay is shown at full alpha on
                                    // every view creation, before the load-state observer is
                                    // registered.
                                    fragmentResultFeedsBinding8.feedsLoading.setVisibility(0);
                                    FragmentResultFeedsBinding fragmentResultFeedsBinding9 = binding;
                                    if (fragmentResultFeedsBinding9 != null) {
                                        fragmentResultFeedsBinding9.feedsLoading.setAlpha(1.0f);
                                        ((LoadViewModel) loadViewModel$delegate.getValue()).loadState.observe(getViewLifecycleOwner(), loadStateObserver);
                                        FeedsController feedsController3 = getFeedsController();
                                        FragmentResultFeedsBinding fragmentResultFeedsBinding10 = binding;
                                        if (fragmentResultFeedsBinding10 != null) {
                                            // The controller gets the RecyclerView only after all
                                            // other wiring is in place.
                                            feedsController3.recyclerView = fragmentResultFeedsBinding10.rvFeeds;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException(str);
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException(str);
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException(str);
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        }
    }

    /**
     * Triggers the controller's one-time construction on first call.
     */
    public final FeedsController getFeedsController() {
        return (FeedsController) feedsController$delegate.getValue();
    }

    public final Observer getVideoEndObserver() {
        return (Observer) videoEndObserverLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracingInFragment(ResultFeedsFragment.class.getName());
        super.onCreate(bundle);
    }

    @Override
    public final void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(ResultFeedsFragment.class.getName(), "com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultFeedsFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(ResultFeedsFragment.class.getName(), "com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultFeedsFragment");
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        NBSFragmentSession.setUserVisibleHint(z, ResultFeedsFragment.class.getName());
        super.setUserVisibleHint(z);
    }

    @Override
    public final void startExposure() {
        if (isResumed()) {
            LogUtils.INSTANCE.i("ResultFeedsFragment", "exposure in notice");
            RecyclerViewExposureHelper recyclerViewExposureHelper = exposureHelper;
            if (recyclerViewExposureHelper != null) {
                recyclerViewExposureHelper.onVisible();
            }
        }
    }

    @Override
    public final void stopExposure() {
        RecyclerViewExposureHelper recyclerViewExposureHelper = exposureHelper;
        if (recyclerViewExposureHelper != null) {
            recyclerViewExposureHelper.onInvisible();
        }
    }

}
