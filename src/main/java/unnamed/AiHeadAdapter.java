package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoAnswerActivity;
import com.hihonor.search.feature.aiso.dialog.AiSoLLmDialog;
import com.hihonor.search.feature.aiso.data.model.AiNegFeedbackLikeState;
import com.hihonor.search.feature.aiso.data.model.AisoLLM;
import com.hihonor.search.feature.aiso.data.model.ImageInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.Function;
import com.hihonor.search.feature.aiso.view.ThumbnailView;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.coroutines.Job;

/**
 * The head floor of the AI answer page (one question and its streamed answer): a one-row adapter
 * over AiHeadBinding that holds the floor's answer state, its TTS state and its report ids.
 * Used by its callers (AisoResultFragment, AisoAnswerActivity, AiHeadObserver,
 * AisoHeadClickListener, AiHeadClickListener, PlayDoneListener, RichSpanCallback ...), with only
 * the members they use; AiHeadController's callers use the same floor under that name.
 */
public class AiHeadAdapter extends BaseCardAdapter {
    private static final String TAG = "AiHeadAdpt";

    public final String code;
    public final String title;
    public final String subtitle;
    /** The floor's question, shown under the title row. */
    public final String question;
    public final Object floor;

    public AiHeadBinding binding;
    public View headerView;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AisoResultViewModel answerViewModel;

    // floor index and answer state
    public int floorPosition;
    public int answerIndex;
    public int currentQuery;
    public int lastState = -1;
    public boolean restoreMode;
    private boolean observing;
    private final List<kotlin.Pair<LiveData, Observer<Object>>> observers = new java.util.ArrayList<>();
    public boolean searchStarted;
    public boolean answerFinished;
    public boolean isFinished;
    public boolean deepThink;
    public boolean isDeepThinkEnded;
    public boolean skipBorder;
    public boolean skipRefs = true;
    public boolean isExpanded = true;
    public boolean showPlaceholder;
    public boolean dsNotComplete;
    public boolean personalized;
    public Boolean isHistory;
    public Boolean isMainPage;
    public Job keywordJob;
    public Job pkTask;
    public Job playTimer;
    public boolean reportPending = true;
    public boolean transitionEnded;
    public String transitionTag = "";
    public Object reportParams;
    public Observer<Object> finishObserver = value -> onAnswerFinished();

    // sizes
    public int contentWidth;
    public int contentHeight;
    public int minHeight;

    // images
    public ThumbnailView thumbnailView;
    public ImageInfo imageInfo;
    public RecyclerViewExposureHelper exposureHelper;
    public DaysWeatherBinding daysBinding;
    public TodayWeatherBinding todayBinding;

    // the page's video manager (the answer page's; none on other pages)
    public final ExposureManager2 aiVideoManager;

    // results the fragment hands back to the view model when its view goes
    public List<?> resultList;
    public Integer emptyState;
    public Object retryInfo;

    // text-to-speech
    public final TtsSpeaker ttsManager = new TtsSpeaker();
    public boolean ttsBusy;
    public boolean ttsPausedFlag;
    public int ttsIndex;
    public List<String> ttsQueue;
    /** The text read aloud and its map to the answer text (a kotlin.Pair; the view model keeps it across views). */
    public Object ttsTextContent;
    public TtsCallbackRef ttsCallbackRef;
    public PlayDoneListener ttsDoneListenerA;
    public PlayDoneListener ttsDoneListenerB;
    public PlayDoneListener playDoneListener;
    public int playIndex;
    public List<String> textList;
    public Runnable highlightRunnable;
    public Runnable textPostRunnable;

    public final Runnable progressRunnable = () -> applyState(lastState);
    public final Runnable completeRunnable = () -> onAnswerFinished();

    public final Lazy<ClipboardManager> clipboardLiveData;
    public final Lazy<Integer> floorHeightLive;
    public final Lazy<ValueAnimator> floorHeightAnimator;
    public final Lazy<ValueAnimator> floorCollapseAnimator;
    public final Lazy<Boolean> supportJumpState;
    public final Lazy<ChartCurve> chartCurve;

    private CharSequence answerText = "";
    private CharSequence subText = "";
    private String webRequestId;
    private boolean liked;
    private boolean disliked;

    public AiHeadAdapter(Context context, String code, String title, String subtitle, AiHeadAdapter old, Object floor) {
        super(context);
        this.code = code;
        this.title = title == null ? "" : title;
        this.subtitle = subtitle == null ? "" : subtitle;
        this.floor = floor;
        this.webRequestId = this.subtitle;
        this.answerViewModel = context instanceof ViewModelStoreOwner
                ? new ViewModelProvider((ViewModelStoreOwner) context).get(AisoResultViewModel.class)
                : null;
        this.aiVideoManager = context instanceof AisoAnswerActivity
                ? (ExposureManager2) ((AisoAnswerActivity) context).getAuxiliaryLazy().getValue()
                : null;
        this.floorPosition = floor instanceof MetaCardResult ? ((MetaCardResult) floor).getAiFloorIndex() : 0;
        boolean sameSearch = old != null && old.floor instanceof MetaCardResult && floor instanceof MetaCardResult
                && java.util.Objects.equals(((MetaCardResult) old.floor).getPageId(), ((MetaCardResult) floor).getPageId());
        if (old != null) {
            old.stopObserving();
        }
        if (sameSearch) {
            // a rebuilt floor keeps what the old one already showed, and takes the states over from it
            this.floorPosition = old.floorPosition;
            this.answerText = old.answerText;
            this.subText = old.subText;
            this.lastState = old.lastState;
            this.answerFinished = old.answerFinished;
            this.isFinished = old.isFinished;
            this.isHistory = old.isHistory;
            this.deepThink = old.deepThink;
            this.isDeepThinkEnded = old.isDeepThinkEnded;
        }
        // A floor rebuilt for the same search (its request, the floor's pageId) keeps its question; a new search's
        // floor shows the running search's, or with none running (a saved answer's floor) the title it was given.
        String running = answerViewModel != null ? answerViewModel.leftState.queryWord : null;
        this.question = sameSearch ? old.question : running != null && !running.isEmpty() ? running : this.title;
        AnswerText saved = answerViewModel != null ? answerViewModel.getFloorImages().get(floorPosition) : null;
        AnswerText savedThink = answerViewModel != null ? answerViewModel.getFloorSubTexts().get(floorPosition) : null;
        if (saved != null && !isNewestFloor()) {
            // an earlier question's floor shows the answer it showed (the live states are the newest floor's)
            this.answerText = saved.text;
        }
        if (savedThink != null && !isNewestFloor()) {
            this.subText = savedThink.text;
        }
        this.clipboardLiveData = LazyKt.lazy(() -> (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE));
        this.floorHeightLive = LazyKt.lazy(this::foldedHeight);
        this.floorHeightAnimator = LazyKt.lazy(() -> heightAnimator(true));
        this.floorCollapseAnimator = LazyKt.lazy(() -> heightAnimator(false));
        this.supportJumpState = LazyKt.lazy(() -> Boolean.FALSE);
        this.chartCurve = LazyKt.lazy(() -> new ChartCurve(context, false));
    }

    /** The view model under the name the media callers read. */
    public AisoResultViewModel getViewModel() {
        return answerViewModel;
    }

    public Handler getHandler() {
        return mainHandler;
    }

    public int getPartIndex() {
        return floorPosition;
    }

    /** The answer can be made into a PPT (the stream's model info sets it on the view model). */
    public boolean isSupportPpt() {
        return answerViewModel != null && answerViewModel.getSupportPpt();
    }

    public boolean isYoyoAgent() {
        return shotFlag;
    }

    public String getTpId() {
        return Boolean.TRUE.equals(isHistory) ? "H27" : "H26";
    }

    public String getSpId() {
        return getTpId();
    }

    public String getWebRequestId() {
        return webRequestId;
    }

    public String getWebReqId() {
        return webRequestId;
    }

    public String getQueryText() {
        return question;
    }

    public String getAnswerText() {
        return answerText.toString();
    }

    public boolean hasAnswer() {
        return answerText.length() > 0;
    }

    public boolean isStreamingText() {
        return searchStarted && !answerFinished;
    }

    // ---- the one row ----

    @Override
    public int getRowCount() {
        return 1;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent) {
        binding = AiHeadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        headerView = binding.clAnswerTitle;
        // the head buttons: the AI dialog (title icon and text), like, dislike, save as picture
        binding.icAiTitle.setOnClickListener(new AiHeadClickListener(this, 0));
        binding.tvAiTitle.setOnClickListener(new AiHeadClickListener(this, 1));
        binding.btnLike.setOnClickListener(new AiHeadClickListener(this, 2));
        binding.btnDislike.setOnClickListener(new AiHeadClickListener(this, 3));
        binding.btnDownload.setOnClickListener(new AiHeadClickListener(this, 4));
        // the answer's own buttons: expand/fold, copy, read aloud, PPT
        binding.icAiExpandOrFold.setOnClickListener(new AisoHeadClickListener(this, binding, 0));
        binding.btnCopy.setOnClickListener(new AisoHeadClickListener(this, binding, 1));
        binding.btnTts.setOnClickListener(new AisoHeadClickListener(this, binding, 2));
        binding.btnPpt.setOnClickListener(new AisoHeadClickListener(this, binding, 3));
        // the answer's image list, video and rich-media blocks are laid out over their spans as the text shows them
        binding.tvAiAnswer.setOnBaiduComponentDetectedListener((kotlin.jvm.functions.Function1) new RichSpanCallback(this, 0));
        observeStates();
        return binding;
    }

    /**
     * Hands the view model's states to this floor's AiHeadObserver, one kind each (the kinds its
     * comments name): 1 the search stage, 2 key words, 3 references, 4 the answer (summary), 5 the
     * think text, 6 the think stream's end (first answer chunk), 8 errors, 9 the answer stream's
     * end, 13 a configuration change (the page hands it on as suggestionState), 14 image info, 15 the
     * image risk results (imageRiskCheckedState: the thumbnails are rebuilt from the risk-filtered
     * images), 16 the weather card.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void observeStates() {
        if (observing || answerViewModel == null) {
            return;
        }
        observing = true;
        AisoResultViewModel vm = answerViewModel;
        observe(vm.searchStage, 1);
        observe(vm.getKeyWordsState(), 2);
        observe(vm.getReferencesState(), 3);
        observe(vm.getSummaryState(), 4);
        observe(vm.getAnswerState(), 5);
        observe(vm.getAnswerCompleteState(), 6);
        observe(vm.getErrorState(), 8);
        observe(vm.getSearchFinishedState(), 9);
        observe(vm.getSuggestionState(), 13);
        observe(vm.getImageInfoState(), 14);
        observe(vm.getImageRiskCheckedState(), 15);
        observe(vm.getWeatherState(), 16);
        // the markdown images of the answers (by floor): this floor's are attached over their spans
        RichSpanCallback imageViews = new RichSpanCallback(this, 1);
        LiveData<?> metaImages = FlowLiveDataConversions.asLiveData(vm.getMetaImageState());
        Observer<Object> attach = value -> {
            if (value != null) {
                imageViews.invoke(value);
            }
        };
        ((LiveData) metaImages).observe((LifecycleOwner) context, attach);
        observers.add(new kotlin.Pair<>(metaImages, attach));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void observe(LiveData<?> state, int kind) {
        AiHeadObserver observer = new AiHeadObserver(this, kind);
        // The states are the newest question's: a floor they no longer belong to stops taking them
        // (a configuration change reaches every floor); as with observeNonNull, an unset (null) state is not handed on.
        Observer<Object> forward = value -> {
            if (value != null && (kind == 13 || isNewestFloor())) {
                observer.onChanged(value);
            }
        };
        ((LiveData) state).observe((LifecycleOwner) context, forward);
        observers.add(new kotlin.Pair<>(state, forward));
    }

    /** Drops this floor's state observers (the floor was rebuilt as a new adapter). */
    @SuppressWarnings("unchecked")
    public void stopObserving() {
        for (kotlin.Pair<LiveData, Observer<Object>> pair : observers) {
            pair.getFirst().removeObserver(pair.getSecond());
        }
        observers.clear();
    }

    /** No question (head floor) comes after this floor's among the page's floors. */
    public boolean isNewestFloor() {
        int heads = 0;
        for (Function function : answerViewModel.floorFunctionList) {
            if (function != null && "head".equals(function.getCode())) {
                heads++;
            }
        }
        return floorPosition >= heads - 1;
    }

    @Override
    public void bindItem(BindingViewHolder3 holder, int position) {
        AiHeadBinding b = (AiHeadBinding) holder.binding;
        binding = b;
        if (answerViewModel != null && !answerViewModel.streamedAnswers.containsKey(floorPosition)) {
            answerViewModel.streamedAnswers.put(floorPosition,
                    isNewestFloor() ? answerViewModel.getNegFeedbackState() : new AiNegFeedbackLikeState());
        }
        b.tvAiQuery.setText(question);
        b.tvAiAnswer.setText(answerText);
        b.tvAiThink.setText(subText);
        // a floor bound again with its answer (rebuilt when the stage moves on, or from the history) shows its reference
        // row as the stream's end left it: when the floor has references
        if (answerText.length() > 0 && answerViewModel != null) {
            List<?> references = answerViewModel.floorThinkMap.get(floorPosition);
            setReferenceVisible(references != null && !references.isEmpty());
        }
        updateThinkIcon(b);
        updateLikeButton(liked);
        updateDislikeButton(disliked);
    }

    // ---- answer state ----

    public void applyState(int state) {
        lastState = state;
        if (state == 4 || state == 11) {
            isFinished = true;
        }
    }

    public void resetState() {
        lastState = -1;
        searchStarted = false;
        answerFinished = false;
        isFinished = false;
    }

    public void updateRestoreMode(boolean restore) {
        restoreMode = restore;
    }

    public void onAnswerFinished() {
        answerFinished = true;
        isFinished = true;
        mainHandler.removeCallbacks(progressRunnable);
    }

    public void bindAnswerText(AnswerText text) {
        answerText = text.text;
        if (binding != null) {
            binding.tvAiAnswer.setText(text.text);
        }
    }

    public void bindSubText(CharSequence text) {
        subText = text == null ? "" : text;
        // think text of a deep-think model's answer (AiResultHandler): the floor shows its think area
        deepThink |= subText.length() > 0 && answerViewModel.isDeepThink();
        if (binding != null) {
            binding.tvAiThink.setText(subText);
            updateThinkIcon(binding);
        }
    }

    public void setReferenceVisible(boolean visible) {
        if (binding != null) {
            binding.tvRefs.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void updateImageVisibility() {
        if (binding != null) {
            for (int i = 0; i < binding.flImages.getChildCount(); i++) {
                View child = binding.flImages.getChildAt(i);
                if (child instanceof StreamSpanLayout) {
                    // a video / rich-media block shows once its component passed the risk check (its setVisibility)
                    child.setVisibility(View.VISIBLE);
                }
            }
            binding.flImages.setVisibility(binding.flImages.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void updateThinkIcon(AiHeadBinding b) {
        b.flAiThink.setVisibility(deepThink || isDeepThinkEnded ? View.VISIBLE : View.GONE);
    }

    /** The model label's gradient border (AiHeadObserver clears it when there is no model list to pick from). */
    public static void showGradientBorder(AiHeadBinding b) {
        b.clAiState.setShowGradientBorder(true);
    }

    public static void prepareLayout(AiHeadAdapter adapter) {
        if (adapter.binding != null) {
            adapter.contentWidth = adapter.computeContentWidth();
        }
    }

    public int computeContentWidth() {
        if (binding == null) {
            return 0;
        }
        View v = binding.tvAiAnswer;
        return v.getWidth() - v.getPaddingLeft() - v.getPaddingRight();
    }

    /**
     * The answer's image list as the thumbnail grid of the head card (the stub inflated once); a tap opens the album
     * at the tapped image (a kind 22).
     */
    public void showThumbnails(ImageInfo info) {
        imageInfo = info;
        if (binding != null && info != null) {
            if (thumbnailView == null) {
                thumbnailView = (ThumbnailView) binding.thumbnailViewStub.inflate();
            }
            AiImageSlot slot = new AiImageSlot();
            slot.imageInfo = info;
            thumbnailView.setData(info.getImages(), slot);
            thumbnailView.setOnItemClickListener(new com.google.android.exoplayer2.trackselection.MultiCallbackDispatcher(22, info, this));
        }
        updateImageVisibility();
    }

    public void startAdScroll() {
        if (exposureHelper != null) {
            exposureHelper.onScroll();
        }
    }

    public void applyAdSpans(AiHeadBinding b, int floor, boolean relayout) {
        if (floor == floorPosition && relayout) {
            b.tvAiAnswer.requestLayout();
        }
    }

    public static void applyAdSpans$default(AiHeadAdapter adapter, AiHeadBinding b, int floor, boolean relayout, int mask) {
        adapter.applyAdSpans(b, floor, (mask & 4) != 0 || relayout);
    }

    public void applyImageSpans(AiHeadBinding b, int floor) {
        if (floor == floorPosition) {
            b.tvAiAnswer.requestLayout();
        }
    }

    /** An image list span of the answer gets its thumbnail strip placed at its line (DispatchRunnable4 kind 19). */
    public void relayoutThumbnails(Object slot) {
        if (binding != null) {
            if (slot instanceof AiImageSlot && !isPlaced(slot)) {
                binding.tvAiAnswer.post(new DispatchRunnable4(19, this, slot));
            }
            binding.flImages.requestLayout();
        }
    }

    /** The span a block over the answer (a thumbnail strip or a video / rich-media block) stands for, else null. */
    private static LayoutParamsBase spanOf(View child) {
        return child instanceof ThumbnailView ? ((ThumbnailView) child).getSpan()
                : child instanceof StreamSpanLayout ? ((StreamSpanLayout) child).getSpan() : null;
    }

    /** Whether a block over the answer stands for this span. */
    private boolean isPlaced(Object span) {
        for (int i = 0; i < binding.flImages.getChildCount(); i++) {
            if (spanOf(binding.flImages.getChildAt(i)) == span) {
                return true;
            }
        }
        return false;
    }

    /**
     * A video or rich-media span of the answer gets its block placed at its line (DispatchRunnable4 kinds 17 and 18);
     * a block's new size (its span start, from its measure listener) lays the answer out again.
     */
    public void relayoutVideos(Object item) {
        if (binding != null) {
            boolean placed = isPlaced(item);
            if (item instanceof VideoItemHolder && !placed) {
                binding.tvAiAnswer.post(new DispatchRunnable4(17, this, item));
            } else if (item instanceof RichMediaLayoutParams && !placed) {
                binding.tvAiAnswer.post(new DispatchRunnable4(18, this, item));
            } else if (item instanceof Integer) {
                binding.tvAiAnswer.post(this::placeBlocks);
            }
            binding.tvAiAnswer.requestLayout();
        }
    }

    /**
     * The shown answer is set again, so that each block span's line takes the block's measured height (its
     * chooseHeight), and each block moves to the top of its span's line.
     */
    private void placeBlocks() {
        Layout shown = binding == null ? null : binding.tvAiAnswer.getLayout();
        if (shown == null) {
            return;
        }
        binding.tvAiAnswer.invokeSuperSetText(shown.getText(), TextView.BufferType.SPANNABLE);
        Layout layout = binding.tvAiAnswer.getLayout();
        for (int i = 0; i < binding.flImages.getChildCount() && layout != null; i++) {
            View child = binding.flImages.getChildAt(i);
            LayoutParamsBase span = spanOf(child);
            if (span != null && child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                params.topMargin = layout.getLineTop(layout.getLineForOffset(span.start));
                child.setLayoutParams(params);
            }
        }
    }

    /**
     * The answer's height folded (the fold button's stored floor height): its text's first lines, as many as the AI
     * cards fold to, at most the answer's natural height.
     */
    private int foldedHeight() {
        if (binding == null) {
            return 0;
        }
        Layout layout = binding.tvAiAnswer.getLayout();
        int full = binding.llAiAnswer.getWrapContentHeight();
        if (layout == null || layout.getLineCount() == 0) {
            return full;
        }
        int lines = Math.min(layout.getLineCount(),
                context.getResources().getInteger(R.integer.aiso_cards_1to2line_maxline_and_collapseline));
        return Math.min(full, binding.flTextImages.getTop() + binding.tvAiAnswer.getTop()
                + binding.tvAiAnswer.getTotalPaddingTop() + layout.getLineBottom(lines - 1));
    }

    /**
     * The fold animation's end: the floor's fold state (the view model's pictureMapState; a floor with none is
     * expanded) turns to the other one, and the answer lays out again.
     */
    public void executePendingCodeViewTasks(AiHeadBinding b) {
        if (answerViewModel != null) {
            Map<Integer, Object> states = answerViewModel.getPictureMapState().getValue();
            if (states == null) {
                states = new LinkedHashMap<>();
            }
            states.put(floorPosition, Boolean.FALSE.equals(states.get(floorPosition)));
            answerViewModel.getPictureMapState().setValue(states);
        }
        b.tvAiAnswer.requestLayout();
    }

    public void observeViewModel() {
        transitionEnded = true;
    }

    public void stopAnimations() {
        // only the ones a fold made: making one reads the answer's folded height, which holds from then on
        ValueAnimator a = floorHeightAnimator.isInitialized() ? floorHeightAnimator.getValue() : null;
        if (a != null) {
            a.cancel();
        }
        ValueAnimator c = floorCollapseAnimator.isInitialized() ? floorCollapseAnimator.getValue() : null;
        if (c != null) {
            c.cancel();
        }
    }

    public void pauseAnimations() {
        mainHandler.removeCallbacks(progressRunnable);
    }

    public void resumeAnimations() {
        if (!answerFinished && searchStarted) {
            mainHandler.post(progressRunnable);
        }
    }

    public void updateStatus() {
        applyState(lastState);
    }

    // ---- page life ----

    public void onPageResume() {
        resumeAnimations();
    }

    public void onPagePause() {
        pauseAnimations();
    }

    public void pauseStreaming() {
        mainHandler.removeCallbacks(progressRunnable);
        if (textPostRunnable != null) {
            mainHandler.removeCallbacks(textPostRunnable);
        }
    }

    // ---- text-to-speech ----

    public void pauseTtsSpeaker() {
        ttsBusy = false;
        ttsPausedFlag = true;
        ttsManager.pause();
        trackPlayStatus("1");
    }

    public void resetTts() {
        ttsBusy = false;
        ttsPausedFlag = false;
        ttsIndex = 0;
        playIndex = 0;
        ttsManager.reset();
    }

    /** Every queued sentence has been spoken: the floor's speech state goes back to idle. */
    public void onSpeakDone() {
        ttsPausedFlag = false;
        playIndex = 0;
        updateRunnable(0);
    }

    public void scheduleUpdate() {
        updateRunnable(0);
    }

    public void updateRunnable(int state) {
        ttsBusy = state == 3;
        if (binding != null) {
            binding.ttsBroadcastingAnim.setVisibility(ttsBusy ? View.VISIBLE : View.GONE);
        }
    }

    // ---- feedback buttons ----

    public void updateLikeButton(boolean like) {
        liked = like;
        if (binding != null) {
            binding.btnLike.setSelected(like);
        }
    }

    public void updateDislikeButton(boolean dislike) {
        disliked = dislike;
        if (binding != null) {
            binding.btnDislike.setSelected(dislike);
        }
    }

    public void syncFeedbackState() {
        updateLikeButton(liked);
        updateDislikeButton(disliked);
    }

    /**
     * The AI title (icon and text) opens the model picker (AiSoLLmDialog), this floor's model selected; the page's
     * report id (the answer page's "H44", the result page's "H02") has it list the stream's models (powerBy). The
     * picked model is the user's pick that the next question is asked with (the view model's lastLlm).
     */
    public void showAiDialog() {
        Activity activity = ActivityUtils.getActivity(context);
        if (!(activity instanceof FragmentActivity) || answerViewModel == null) {
            LogUtils.INSTANCE.i(TAG, "showAiDialog: top not FragAct");
            return;
        }
        AisoResultViewModel vm = answerViewModel;
        AisoLLM floorLlm = vm.getFloorLlms().get(floorPosition);
        String selected = floorLlm != null && floorLlm.getLlmCode() != null ? floorLlm.getLlmCode() : vm.currentLlmCode();
        String reqId = vm.getRequestId() != null ? vm.getRequestId() : "";
        AiSoLLmDialog dialog = new AiSoLLmDialog(
                getShotTag(), reqId, webRequestId, vm.powerBy, selected, code -> {
                    // as the answer page takes a requested model (AisoAnswerActivity: lastLlm = AisoLLM(llmCode))
                    vm.setLastLlm(new AisoLLM(code, null, null, null, false));
                    return Unit.INSTANCE;
                });
        try {
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "AiSoLLmDialog");
        } catch (Throwable th) {
            LogUtils.INSTANCE.e(TAG, "err", th);
        }
    }

    // ---- reports (logged; no event ids for them in the tree) ----

    public void reportPlayStop(String reason) {
        LogUtils.INSTANCE.i(TAG, "play stop: " + reason);
    }

    public void trackPlayStatus(String status) {
        LogUtils.INSTANCE.i(TAG, "play status: " + status);
    }

    public void trackModuleExposure(String module) {
        LogUtils.INSTANCE.i(TAG, "module exposure: " + module);
    }

    public void trackError(String error) {
        LogUtils.INSTANCE.i(TAG, "tts error: " + error);
    }

    public void trackItemExposure(int index, int count) {
        LogUtils.INSTANCE.i(TAG, "image exposure: " + index + "/" + count);
    }

    public void trackThumbnailExposure(ThumbnailView view, Object info) {
        LogUtils.INSTANCE.i(TAG, "thumbnail exposure floor " + floorPosition);
    }

    public void trackAiClick(String url, String deeplink) {
        LogUtils.INSTANCE.i(TAG, "ad click: " + url);
    }

    public void trackAdClick(Object seatbid, String url, String clickType, int index) {
        LogUtils.INSTANCE.i(TAG, "ad click type " + clickType);
    }

    /**
     * The answer's height animated beside the fold button's own animation, the same way: a fold from the natural
     * height to the folded one, an unfold back, over the same 450 ms and curve.
     */
    private ValueAnimator heightAnimator(boolean fold) {
        if (binding == null) {
            return null;
        }
        View v = binding.llAiAnswer;
        int full = binding.llAiAnswer.getWrapContentHeight();
        int folded = floorHeightLive.getValue();
        ValueAnimator a = fold ? ValueAnimator.ofInt(full, folded) : ValueAnimator.ofInt(folded, full);
        a.setDuration(450L);
        a.setInterpolator(new AnimationOptions());
        a.addUpdateListener(anim -> {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.height = (Integer) anim.getAnimatedValue();
            v.setLayoutParams(lp);
        });
        return a;
    }
}
