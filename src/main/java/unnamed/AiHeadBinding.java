/*
 * Binds the children of the item_ai_head layout to typed public fields, so callers can reach each
 * view without repeated lookups. The two static inflate overloads inflate the layout, optionally
 * attach it to a parent, and hand the new root to bind. bind looks up every child by ID in a fixed
 * order, casts each one to its expected type, and passes them all to the constructor, which only
 * stores them. If any child is absent, bind throws a NullPointerException naming the first missing
 * ID instead of returning a partly filled binding. The root itself must be an
 * ExposureMotionLayout, and getRoot returns it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.view.LoadingNodeView;
import com.hihonor.search.feature.aiso.view.RecordHeightLinearLayout;
import com.hihonor.search.feature.aiso.view.StreamTextView;
import com.hihonor.search.feature.aiso.view.markdown.image.ImageTextFrameLayout;
import com.hihonor.search.widget.VerticalProgressBar;
import com.hihonor.search.widget.exposure.view.ExposureLinerLayoutAlpha;
import com.hihonor.search.widget.exposure.view.ExposureMotionLayout;
import com.hihonor.search.widget.gradient.GradientBorderRelativeLayout;
import com.hihonor.feed.widget.roundimage.RoundedImageView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is final, and when the binding is built through bind every field is non-null,
 * because bind rejects a missing child before it reaches the constructor. The fields are set once
 * and never refreshed, so views that later replace a child in the hierarchy are not reflected
 * here.
 */
public final class AiHeadBinding implements ViewBinding {
    /**
     * The ViewStub fields hold placeholders exactly as found at bind time. Once a stub is
     * inflated, Android removes it from its parent, so callers must use the view returned by
     * ViewStub.inflate rather than this reference.
     */
    public final ViewStub btnAuthViewStub;
    /**
     * Typed as ExposureLinerLayoutAlpha, so the btn_container view in the layout must be that
     * class or a subclass, or the cast in bind throws.
     */
    public final ExposureLinerLayoutAlpha btnContainer;
    public final HwImageView btnCopy;
    public final HwImageView btnDislike;
    /**
     * The Lottie animation views are separate children beside the like and dislike images. Each
     * one is looked up and required on its own, independently of its matching image.
     */
    public final LottieAnimationView btnDislikeAnim;
    public final HwImageView btnDownload;
    public final HwImageView btnLike;
    public final LottieAnimationView btnLikeAnim;
    public final HwImageView btnPpt;
    public final HwImageView btnTts;
    /**
     * Despite the cl prefix, this field is a GradientBorderRelativeLayout, not a ConstraintLayout.
     * Its type follows the cast bind applies to cl_ai_state.
     */
    public final GradientBorderRelativeLayout clAiState;
    public final ConstraintLayout clAnswerContainer;
    public final ConstraintLayout clAnswerContainerCopy;
    public final ConstraintLayout clAnswerTitle;
    public final ViewStub daysWeatherStub;
    public final FrameLayout flAiThink;
    public final FrameLayout flImages;
    /**
     * Typed as LinearLayout despite its fl prefix, matching the cast bind applies to
     * fl_local_result.
     */
    public final LinearLayout flLocalResult;
    public final ImageTextFrameLayout flTextImages;
    public final HwImageView icAiExpandOrFold;
    public final HwImageView icAiTitle;
    public final LottieAnimationView ivAiLogo;
    public final RoundedImageView ivAiStateBg;
    /**
     * The three LoadingNodeView fields match tvKeyword, tvSemantic and tvSummary by name only.
     * Nothing in this class links a node to its text view.
     */
    public final LoadingNodeView ivKeyword;
    public final LoadingNodeView ivSemantic;
    public final LoadingNodeView ivSummary;
    public final RecordHeightLinearLayout llAiAnswer;
    public final ViewStub namiBottomAdViewStub;
    public final ViewStub namiHeaderAdViewStub;
    /**
     * Both progress bars are the project's VerticalProgressBar. bind requires each of them, even
     * though either may be unused in a given state.
     */
    public final VerticalProgressBar progressSearchOnline;
    public final VerticalProgressBar progressSummary;
    public final RelativeLayout rlTts;
    /**
     * The inflated layout root itself, not a looked-up child. bind receives it as a plain View and
     * casts it to ExposureMotionLayout when building the binding.
     */
    public final ExposureMotionLayout root;
    public final ViewStub thumbnailViewStub;
    public final ViewStub todayWeatherStub;
    public final LottieAnimationView ttsBroadcastingAnim;
    /**
     * The answer and think text fields use StreamTextView, while the other text fields are
     * HwTextView. Swapping the widget class in the layout for either ID makes bind throw
     * ClassCastException.
     */
    public final StreamTextView tvAiAnswer;
    public final HwTextView tvAiModel;
    public final HwTextView tvAiQuery;
    public final StreamTextView tvAiThink;
    public final HwTextView tvAiTitle;
    public final HwTextView tvKeyword;
    public final HwTextView tvRefs;
    public final HwTextView tvSemantic;
    public final HwTextView tvSummary;
    public final HwTextView txtAiStateOrRefs1;
    /**
     * Held as a plain View with no cast, so any view type carrying the view_answer_container ID
     * satisfies bind.
     */
    public final View viewAnswerContainer;

    /**
     * Inflates with no parent, so the layout_* attributes on the root get no LayoutParams from a
     * container. The caller must attach the root and supply parameters itself.
     */
    public static AiHeadBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Meets the ViewBinding contract by returning the same object bind received as its root. For a
     * binding built by bind, this is never null.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Passing the parent with attachToRoot set to false lets the inflater build LayoutParams
     * suited to the parent's type without adding the view. The view is then added by hand only
     * when z is true. Calling this with z true and a null viewGroup therefore fails at addView.
     */
    public static AiHeadBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_ai_head, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after the optional addView. A missing child still throws even though the view
        // has already been attached to viewGroup, leaving the view in the parent with no binding
        // returned.
        return bind(inflate);
    }

    /**
     * view must be the root inflated from item_ai_head. It must be an ExposureMotionLayout and
     * contain every ID looked up below, or this method throws rather than returning.
     */
    public static AiHeadBinding bind(View view) {
        // i always holds the ID of the current lookup. When a lookup comes back null, control
        // falls out of the nested ifs to the throw at the end, which reports exactly this ID. For
        // example, if btn_copy is absent, i equals R.id.btn_copy when the throw runs, and the
        // message names that resource.
        int i = R.id.btn_auth_view_stub;
        // Casting a null result is legal in Java, so a missing view reaches the null check below.
        // A view that is present but of another type throws ClassCastException on this cast
        // instead, so the missing-view message is never produced.
        ViewStub viewStub = (ViewStub) ViewFinder.findChildViewById(i, view);
        if (viewStub != null) {
            i = R.id.btn_container;
            ExposureLinerLayoutAlpha exposureLinerLayoutAlpha = (ExposureLinerLayoutAlpha) ViewFinder.findChildViewById(i, view);
            if (exposureLinerLayoutAlpha != null) {
                // Once a lookup fails, no later lookup runs. The exception therefore names only
                // the earliest missing ID in this order, even when several IDs are absent.
                i = R.id.btn_copy;
                HwImageView hwImageView = (HwImageView) ViewFinder.findChildViewById(i, view);
                if (hwImageView != null) {
                    i = R.id.btn_dislike;
                    HwImageView hwImageView2 = (HwImageView) ViewFinder.findChildViewById(i, view);
                    if (hwImageView2 != null) {
                        i = R.id.btn_dislike_anim;
                        // These lookups run in the same order as the constructor's parameters. The
                        // final call passes the locals by position, so reordering either side
                        // alone assigns views to the wrong fields.
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(i, view);
                        if (lottieAnimationView != null) {
                            i = R.id.btn_download;
                            HwImageView hwImageView3 = (HwImageView) ViewFinder.findChildViewById(i, view);
                            if (hwImageView3 != null) {
                                i = R.id.btn_like;
                                HwImageView hwImageView4 = (HwImageView) ViewFinder.findChildViewById(i, view);
                                if (hwImageView4 != null) {
                                    i = R.id.btn_like_anim;
                                    LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewFinder.findChildViewById(i, view);
                                    if (lottieAnimationView2 != null) {
                                        i = R.id.btn_ppt;
                                        HwImageView hwImageView5 = (HwImageView) ViewFinder.findChildViewById(i, view);
                                        if (hwImageView5 != null) {
                                            i = R.id.btn_tts;
                                            // The eight HwImageView lookups share one type, so the
                                            // compiler cannot catch a swap between hwImageView and
                                            // hwImageView8. Each local is tied to its field only
                                            // by its position in the constructor call.
                                            HwImageView hwImageView6 = (HwImageView) ViewFinder.findChildViewById(i, view);
                                            if (hwImageView6 != null) {
                                                i = R.id.cl_ai_state;
                                                // cl_ai_state must be a GradientBorderRelativeLayout
                                                // in the layout. A ConstraintLayout there, as the
                                                // three following cl IDs use, makes this cast throw.
                                                GradientBorderRelativeLayout gradientBorderRelativeLayout = (GradientBorderRelativeLayout) ViewFinder.findChildViewById(i, view);
                                                if (gradientBorderRelativeLayout != null) {
                                                    i = R.id.cl_answer_container;
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(i, view);
                                                    if (constraintLayout != null) {
                                                        i = R.id.cl_answer_container_copy;
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(i, view);
                                                        if (constraintLayout2 != null) {
                                                            i = R.id.cl_answer_title;
                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(i, view);
                                                            if (constraintLayout3 != null) {
                                                                i = R.id.days_weather_stub;
                                                                // Stub locals are numbered by lookup order, not by
                                                                // field: viewStub2 becomes daysWeatherStub,
                                                                // viewStub3 namiBottomAdViewStub, viewStub4
                                                                // namiHeaderAdViewStub, viewStub5 thumbnailViewStub
                                                                // and viewStub6 todayWeatherStub.
                                                                ViewStub viewStub2 = (ViewStub) ViewFinder.findChildViewById(i, view);
                                                                if (viewStub2 != null) {
                                                                    i = R.id.fl_ai_think;
                                                                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(i, view);
                                                                    if (frameLayout != null) {
                                                                        i = R.id.fl_images;
                                                                        FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChildViewById(i, view);
                                                                        if (frameLayout2 != null) {
                                                                            i = R.id.fl_local_result;
                                                                            // fl_local_result is cast to LinearLayout, so
                                                                            // changing it to a FrameLayout in the layout breaks
                                                                            // this cast even though the ID suggests a frame.
                                                                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(i, view);
                                                                            if (linearLayout != null) {
                                                                                i = R.id.fl_text_images;
                                                                                // ImageTextFrameLayout is a project view type. A
                                                                                // plain FrameLayout with this ID would fail the
                                                                                // cast.
                                                                                ImageTextFrameLayout imageTextFrameLayout = (ImageTextFrameLayout) ViewFinder.findChildViewById(i, view);
                                                                                if (imageTextFrameLayout != null) {
                                                                                    i = R.id.ic_ai_expand_or_fold;
                                                                                    HwImageView hwImageView7 = (HwImageView) ViewFinder.findChildViewById(i, view);
                                                                                    if (hwImageView7 != null) {
                                                                                        i = R.id.ic_ai_title;
                                                                                        HwImageView hwImageView8 = (HwImageView) ViewFinder.findChildViewById(i, view);
                                                                                        if (hwImageView8 != null) {
                                                                                            i = R.id.iv_ai_logo;
                                                                                            // The third Lottie lookup becomes ivAiLogo. Here the
                                                                                            // iv prefix refers to an animation view, not an
                                                                                            // image view.
                                                                                            LottieAnimationView lottieAnimationView3 = (LottieAnimationView) ViewFinder.findChildViewById(i, view);
                                                                                            if (lottieAnimationView3 != null) {
                                                                                                i = R.id.iv_ai_state_bg;
                                                                                                RoundedImageView roundedImageView = (RoundedImageView) ViewFinder.findChildViewById(i, view);
                                                                                                if (roundedImageView != null) {
                                                                                                    i = R.id.iv_keyword;
                                                                                                    // The three LoadingNodeView locals map in order to
                                                                                                    // ivKeyword, ivSemantic and ivSummary. This matches
                                                                                                    // the order in which the constructor assigns them.
                                                                                                    LoadingNodeView loadingNodeView = (LoadingNodeView) ViewFinder.findChildViewById(i, view);
                                                                                                    if (loadingNodeView != null) {
                                                                                                        i = R.id.iv_semantic;
                                                                                                        LoadingNodeView loadingNodeView2 = (LoadingNodeView) ViewFinder.findChildViewById(i, view);
                                                                                                        if (loadingNodeView2 != null) {
                                                                                                            i = R.id.iv_summary;
                                                                                                            LoadingNodeView loadingNodeView3 = (LoadingNodeView) ViewFinder.findChildViewById(i, view);
                                                                                                            if (loadingNodeView3 != null) {
                                                                                                                i = R.id.ll_ai_answer;
                                                                                                                // ll_ai_answer must be the project's
                                                                                                                // RecordHeightLinearLayout. A plain LinearLayout
                                                                                                                // with this ID fails the cast.
                                                                                                                RecordHeightLinearLayout recordHeightLinearLayout = (RecordHeightLinearLayout) ViewFinder.findChildViewById(i, view);
                                                                                                                if (recordHeightLinearLayout != null) {
                                                                                                                    i = R.id.nami_bottom_ad_view_stub;
                                                                                                                    ViewStub viewStub3 = (ViewStub) ViewFinder.findChildViewById(i, view);
                                                                                                                    if (viewStub3 != null) {
                                                                                                                        i = R.id.nami_header_ad_view_stub;
                                                                                                                        ViewStub viewStub4 = (ViewStub) ViewFinder.findChildViewById(i, view);
                                                                                                                        if (viewStub4 != null) {
                                                                                                                            i = R.id.progress_search_online;
                                                                                                                            // verticalProgressBar becomes progressSearchOnline
                                                                                                                            // and verticalProgressBar2 becomes progressSummary,
                                                                                                                            // following the order of the two lookups.
                                                                                                                            VerticalProgressBar verticalProgressBar = (VerticalProgressBar) ViewFinder.findChildViewById(i, view);
                                                                                                                            if (verticalProgressBar != null) {
                                                                                                                                i = R.id.progress_summary;
                                                                                                                                VerticalProgressBar verticalProgressBar2 = (VerticalProgressBar) ViewFinder.findChildViewById(i, view);
                                                                                                                                if (verticalProgressBar2 != null) {
                                                                                                                                    i = R.id.rl_tts;
                                                                                                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(i, view);
                                                                                                                                    if (relativeLayout != null) {
                                                                                                                                        i = R.id.thumbnail_view_stub;
                                                                                                                                        ViewStub viewStub5 = (ViewStub) ViewFinder.findChildViewById(i, view);
                                                                                                                                        if (viewStub5 != null) {
                                                                                                                                            i = R.id.today_weather_stub;
                                                                                                                                            ViewStub viewStub6 = (ViewStub) ViewFinder.findChildViewById(i, view);
                                                                                                                                            if (viewStub6 != null) {
                                                                                                                                                i = R.id.tts_broadcasting_anim;
                                                                                                                                                // The fourth Lottie lookup becomes
                                                                                                                                                // ttsBroadcastingAnim, the only Lottie field that is
                                                                                                                                                // not a button or the logo.
                                                                                                                                                LottieAnimationView lottieAnimationView4 = (LottieAnimationView) ViewFinder.findChildViewById(i, view);
                                                                                                                                                if (lottieAnimationView4 != null) {
                                                                                                                                                    i = R.id.tv_ai_answer;
                                                                                                                                                    // StreamTextView and HwTextView locals interleave
                                                                                                                                                    // here: streamTextView becomes tvAiAnswer and
                                                                                                                                                    // streamTextView2 becomes tvAiThink, while the
                                                                                                                                                    // HwTextView locals run hwTextView through
                                                                                                                                                    // hwTextView8 in between and after.
                                                                                                                                                    StreamTextView streamTextView = (StreamTextView) ViewFinder.findChildViewById(i, view);
                                                                                                                                                    if (streamTextView != null) {
                                                                                                                                                        i = R.id.tv_ai_model;
                                                                                                                                                        HwTextView hwTextView = (HwTextView) ViewFinder.findChildViewById(i, view);
                                                                                                                                                        if (hwTextView != null) {
                                                                                                                                                            i = R.id.tv_ai_query;
                                                                                                                                                            HwTextView hwTextView2 = (HwTextView) ViewFinder.findChildViewById(i, view);
                                                                                                                                                            if (hwTextView2 != null) {
                                                                                                                                                                i = R.id.tv_ai_think;
                                                                                                                                                                StreamTextView streamTextView2 = (StreamTextView) ViewFinder.findChildViewById(i, view);
                                                                                                                                                                if (streamTextView2 != null) {
                                                                                                                                                                    i = R.id.tv_ai_title;
                                                                                                                                                                    HwTextView hwTextView3 = (HwTextView) ViewFinder.findChildViewById(i, view);
                                                                                                                                                                    if (hwTextView3 != null) {
                                                                                                                                                                        i = R.id.tv_keyword;
                                                                                                                                                                        HwTextView hwTextView4 = (HwTextView) ViewFinder.findChildViewById(i, view);
                                                                                                                                                                        if (hwTextView4 != null) {
                                                                                                                                                                            i = R.id.tv_refs;
                                                                                                                                                                            HwTextView hwTextView5 = (HwTextView) ViewFinder.findChildViewById(i, view);
                                                                                                                                                                            if (hwTextView5 != null) {
                                                                                                                                                                                i = R.id.tv_semantic;
                                                                                                                                                                                HwTextView hwTextView6 = (HwTextView) ViewFinder.findChildViewById(i, view);
                                                                                                                                                                                if (hwTextView6 != null) {
                                                                                                                                                                                    i = R.id.tv_summary;
                                                                                                                                                                                    HwTextView hwTextView7 = (HwTextView) ViewFinder.findChildViewById(i, view);
                                                                                                                                                                                    if (hwTextView7 != null) {
                                                                                                                                                                                        i = R.id.txt_ai_state_or_refs_1;
                                                                                                                                                                                        // The last of eight HwTextView lookups.
                                                                                                                                                                                        // txt_ai_state_or_refs_1 maps to txtAiStateOrRefs1
                                                                                                                                                                                        // through the sixteen-character name with the digit
                                                                                                                                                                                        // kept.
                                                                                                                                                                                        HwTextView hwTextView8 = (HwTextView) ViewFinder.findChildViewById(i, view);
                                                                                                                                                                                        if (hwTextView8 != null) {
                                                                                                                                                                                            i = R.id.view_answer_container;
                                                                                                                                                                                            // No cast is applied, so this step can fail only
                                                                                                                                                                                            // when the ID is missing, never on type.
                                                                                                                                                                                            View answerContainerView = ViewFinder.findChildViewById(i, view);
                                                                                                                                                                                            if (answerContainerView != null) {
                                                                                                                                                                                                // Reached only after all 46 child lookups succeed.
                                                                                                                                                                                                // The root cast to ExposureMotionLayout happens
                                                                                                                                                                                                // here, so a root of the wrong type throws
                                                                                                                                                                                                // ClassCastException only after every child was
                                                                                                                                                                                                // found.
                                                                                                                                                                                                return new AiHeadBinding((ExposureMotionLayout) view, viewStub, exposureLinerLayoutAlpha, hwImageView, hwImageView2, lottieAnimationView, hwImageView3, hwImageView4, lottieAnimationView2, hwImageView5, hwImageView6, gradientBorderRelativeLayout, constraintLayout, constraintLayout2, constraintLayout3, viewStub2, frameLayout, frameLayout2, linearLayout, imageTextFrameLayout, hwImageView7, hwImageView8, lottieAnimationView3, roundedImageView, loadingNodeView, loadingNodeView2, loadingNodeView3, recordHeightLinearLayout, viewStub3, viewStub4, verticalProgressBar, verticalProgressBar2, relativeLayout, viewStub5, viewStub6, lottieAnimationView4, streamTextView, hwTextView, hwTextView2, streamTextView2, hwTextView3, hwTextView4, hwTextView5, hwTextView6, hwTextView7, hwTextView8, answerContainerView);
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // On each path that reaches this line, i holds the R.id value from the step that failed.
        // getResourceName therefore resolves it to its full resource name, such as the package,
        // type and entry of btn_copy.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Only stores references: it does no lookups and no null checks. Calling it directly, instead
     * of through bind, can leave fields null that bind would otherwise guarantee are set.
     */
    public AiHeadBinding(ExposureMotionLayout exposureMotionLayout, ViewStub viewStub, ExposureLinerLayoutAlpha exposureLinerLayoutAlpha, HwImageView hwImageView, HwImageView hwImageView2, LottieAnimationView lottieAnimationView, HwImageView hwImageView3, HwImageView hwImageView4, LottieAnimationView lottieAnimationView2, HwImageView hwImageView5, HwImageView hwImageView6, GradientBorderRelativeLayout gradientBorderRelativeLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ViewStub viewStub2, FrameLayout frameLayout, FrameLayout frameLayout2, LinearLayout linearLayout, ImageTextFrameLayout imageTextFrameLayout, HwImageView hwImageView7, HwImageView hwImageView8, LottieAnimationView lottieAnimationView3, RoundedImageView roundedImageView, LoadingNodeView loadingNodeView, LoadingNodeView loadingNodeView2, LoadingNodeView loadingNodeView3, RecordHeightLinearLayout recordHeightLinearLayout, ViewStub viewStub3, ViewStub viewStub4, VerticalProgressBar verticalProgressBar, VerticalProgressBar verticalProgressBar2, RelativeLayout relativeLayout, ViewStub viewStub5, ViewStub viewStub6, LottieAnimationView lottieAnimationView4, StreamTextView streamTextView, HwTextView hwTextView, HwTextView hwTextView2, StreamTextView streamTextView2, HwTextView hwTextView3, HwTextView hwTextView4, HwTextView hwTextView5, HwTextView hwTextView6, HwTextView hwTextView7, HwTextView hwTextView8, View view) {
        this.root = exposureMotionLayout;
        this.btnAuthViewStub = viewStub;
        this.btnContainer = exposureLinerLayoutAlpha;
        this.btnCopy = hwImageView;
        this.btnDislike = hwImageView2;
        this.btnDislikeAnim = lottieAnimationView;
        this.btnDownload = hwImageView3;
        this.btnLike = hwImageView4;
        this.btnLikeAnim = lottieAnimationView2;
        this.btnPpt = hwImageView5;
        this.btnTts = hwImageView6;
        this.clAiState = gradientBorderRelativeLayout;
        this.clAnswerContainer = constraintLayout;
        this.clAnswerContainerCopy = constraintLayout2;
        this.clAnswerTitle = constraintLayout3;
        this.daysWeatherStub = viewStub2;
        this.flAiThink = frameLayout;
        this.flImages = frameLayout2;
        this.flLocalResult = linearLayout;
        this.flTextImages = imageTextFrameLayout;
        this.icAiExpandOrFold = hwImageView7;
        this.icAiTitle = hwImageView8;
        this.ivAiLogo = lottieAnimationView3;
        this.ivAiStateBg = roundedImageView;
        this.ivKeyword = loadingNodeView;
        this.ivSemantic = loadingNodeView2;
        this.ivSummary = loadingNodeView3;
        this.llAiAnswer = recordHeightLinearLayout;
        this.namiBottomAdViewStub = viewStub3;
        this.namiHeaderAdViewStub = viewStub4;
        this.progressSearchOnline = verticalProgressBar;
        this.progressSummary = verticalProgressBar2;
        this.rlTts = relativeLayout;
        this.thumbnailViewStub = viewStub5;
        this.todayWeatherStub = viewStub6;
        this.ttsBroadcastingAnim = lottieAnimationView4;
        this.tvAiAnswer = streamTextView;
        this.tvAiModel = hwTextView;
        this.tvAiQuery = hwTextView2;
        this.tvAiThink = streamTextView2;
        this.tvAiTitle = hwTextView3;
        this.tvKeyword = hwTextView4;
        this.tvRefs = hwTextView5;
        this.tvSemantic = hwTextView6;
        this.tvSummary = hwTextView7;
        this.txtAiStateOrRefs1 = hwTextView8;
        this.viewAnswerContainer = view;
    }
}
