/*
 * Binds the views of the general_tab_local_aiso layout to typed final fields, so callers reach
 * each widget without repeated lookups. Control enters through either inflate overload, which
 * inflates the layout and hands its root to bind. bind looks up every required child by resource
 * ID, casts it to its expected widget type and wraps the two included show-more sections in their
 * own bindings. Only after all of that succeeds does it call the constructor. Once built, the
 * object holds no mutable state: every field is final and points into the tree returned by
 * getRoot.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.view.LoadingNodeView;
import com.hihonor.search.feature.aiso.view.StreamTextView;
import com.hihonor.search.feature.mainpage.presentation.view.shimmerview.ShimmerFgLinearLayout;
import com.hihonor.search.feature.mainpage.presentation.view.shimmerview.ShimmerFrameLayout;
import com.hihonor.search.widget.VerticalProgressBar;
import com.hihonor.search.widget.exposure.view.ExposureFrameLayout;
import com.hihonor.search.widget.exposure.view.ExposureHwButton;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Each instance pairs one inflated view tree with references to its children; the fields are
 * public and final, so callers read them directly but cannot repoint them to another tree.
 */
public final
class GeneralTabLocalAisoBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts the view it receives to this type only after every child lookup
   * succeeds, so a layout whose root is another class fails with ClassCastException at that point.
   */
  @NonNull
  public final ExposureFrameLayout rootView;

  /**
   * Holds a binding for an included section rather than a raw view. bind builds it by passing the
   * included view to LocalAiAnswerShowMoreBinding.bind, so the section's inner widgets are reached
   * through that object's own fields.
   */
  @NonNull
  public final LocalAiAnswerShowMoreBinding answerShowMoreLess;

  @NonNull
  public final HwTextView btnAllFile;

  @NonNull
  public final ExposureHwButton btnAuth;

  @NonNull
  public final HwImageView btnDislike;

  /**
   * Held alongside btnDislike, and bind requires both, so the layout cannot drop one of the pair
   * alone without breaking binding.
   */
  @NonNull
  public final LottieAnimationView btnDislikeAnim;

  @NonNull
  public final HwImageView btnHelp;

  @NonNull
  public final HwImageView btnLike;

  @NonNull
  public final LottieAnimationView btnLikeAnim;

  @NonNull
  public final ShimmerFgLinearLayout btnMagicAction;

  @NonNull
  public final ExposureLinearLayout btnOneClick;

  @NonNull
  public final HwButton btnStop;

  @NonNull
  public final MotionLayout clFollowup;

  @NonNull
  public final ConstraintLayout clSteps;

  @NonNull
  public final View divider;

  @NonNull
  public final View fileDivider;

  @NonNull
  public final FrameLayout flAnswer;

  @NonNull
  public final FrameLayout flDislike;

  @NonNull
  public final FrameLayout flHelp;

  @NonNull
  public final FrameLayout flLike;

  @NonNull
  public final FrameLayout flTips;

  @NonNull
  public final HwImageView ivAiso;

  @NonNull
  public final HwImageView ivArrow;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final HwImageView ivHelp;

  @NonNull
  public final HwImageView ivOnlineSearch;

  /**
   * One of three LoadingNodeView fields, with ivSemantic and ivSummary; unlike most iv fields they
   * are not typed as HwImageView, so code must use them through the LoadingNodeView type.
   */
  @NonNull
  public final LoadingNodeView ivSearching;

  @NonNull
  public final LoadingNodeView ivSemantic;

  @NonNull
  public final HwImageView ivSetting;

  @NonNull
  public final LoadingNodeView ivSummary;

  @NonNull
  public final ExposureLinearLayout llAuth;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llOnlineAi;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Same included binding type as answerShowMoreLess, but built from a separate included view, so
   * the two sections have independent widgets.
   */
  @NonNull
  public final LocalAiAnswerShowMoreBinding tipsShowMoreLess;

  /**
   * Typed as StreamTextView, as is tvTips, while the other tv fields are HwTextView.
   */
  @NonNull
  public final StreamTextView tvAnswer;

  @NonNull
  public final HwTextView tvAuthTips;

  @NonNull
  public final HwTextView tvDeclaration;

  @NonNull
  public final HwTextView tvSearching;

  @NonNull
  public final HwTextView tvSemantic;

  @NonNull
  public final HwTextView tvSummary;

  @NonNull
  public final StreamTextView tvTips;

  @NonNull
  public final HwTextView tvTitle;

  /**
   * Stores each reference as given, without checks; NonNull is only an annotation here. Callers
   * other than bind must therefore supply views from the same inflated tree themselves. The
   * parameter order matches the call in bind, so adding a field means changing the field list,
   * this signature and that call together.
   */
  public GeneralTabLocalAisoBinding(@NonNull ExposureFrameLayout rootView,
      @NonNull LocalAiAnswerShowMoreBinding answerShowMoreLess, @NonNull HwTextView btnAllFile,
      @NonNull ExposureHwButton btnAuth, @NonNull HwImageView btnDislike,
      @NonNull LottieAnimationView btnDislikeAnim, @NonNull HwImageView btnHelp,
      @NonNull HwImageView btnLike, @NonNull LottieAnimationView btnLikeAnim,
      @NonNull ShimmerFgLinearLayout btnMagicAction, @NonNull ExposureLinearLayout btnOneClick,
      @NonNull HwButton btnStop, @NonNull MotionLayout clFollowup,
      @NonNull ConstraintLayout clSteps, @NonNull View divider, @NonNull View fileDivider,
      @NonNull FrameLayout flAnswer, @NonNull FrameLayout flDislike, @NonNull FrameLayout flHelp,
      @NonNull FrameLayout flLike, @NonNull FrameLayout flTips, @NonNull HwImageView ivAiso,
      @NonNull HwImageView ivArrow, @NonNull ImageView ivContent, @NonNull HwImageView ivHelp, @NonNull HwImageView ivOnlineSearch,
      @NonNull LoadingNodeView ivSearching, @NonNull LoadingNodeView ivSemantic,
      @NonNull HwImageView ivSetting, @NonNull LoadingNodeView ivSummary,
      @NonNull ExposureLinearLayout llAuth, @NonNull ConstraintLayout llBottom,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llFile,
      @NonNull LinearLayout llOnlineAi, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull LocalAiAnswerShowMoreBinding tipsShowMoreLess, @NonNull StreamTextView tvAnswer,
      @NonNull HwTextView tvAuthTips, @NonNull HwTextView tvDeclaration,
      @NonNull HwTextView tvSearching, @NonNull HwTextView tvSemantic,
      @NonNull HwTextView tvSummary, @NonNull StreamTextView tvTips, @NonNull HwTextView tvTitle) {
    this.rootView = rootView;
    this.answerShowMoreLess = answerShowMoreLess;
    this.btnAllFile = btnAllFile;
    this.btnAuth = btnAuth;
    this.btnDislike = btnDislike;
    this.btnDislikeAnim = btnDislikeAnim;
    this.btnHelp = btnHelp;
    this.btnLike = btnLike;
    this.btnLikeAnim = btnLikeAnim;
    this.btnMagicAction = btnMagicAction;
    this.btnOneClick = btnOneClick;
    this.btnStop = btnStop;
    this.clFollowup = clFollowup;
    this.clSteps = clSteps;
    this.divider = divider;
    this.fileDivider = fileDivider;
    this.flAnswer = flAnswer;
    this.flDislike = flDislike;
    this.flHelp = flHelp;
    this.flLike = flLike;
    this.flTips = flTips;
    this.ivAiso = ivAiso;
    this.ivArrow = ivArrow;
    this.ivContent = ivContent;
    this.ivHelp = ivHelp;
    this.ivOnlineSearch = ivOnlineSearch;
    this.ivSearching = ivSearching;
    this.ivSemantic = ivSemantic;
    this.ivSetting = ivSetting;
    this.ivSummary = ivSummary;
    this.llAuth = llAuth;
    this.llBottom = llBottom;
    this.llContainer = llContainer;
    this.llFile = llFile;
    this.llOnlineAi = llOnlineAi;
    this.shimmerLayout = shimmerLayout;
    this.tipsShowMoreLess = tipsShowMoreLess;
    this.tvAnswer = tvAnswer;
    this.tvAuthTips = tvAuthTips;
    this.tvDeclaration = tvDeclaration;
    this.tvSearching = tvSearching;
    this.tvSemantic = tvSemantic;
    this.tvSummary = tvSummary;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same root passed to the constructor, which callers add to a parent or hand to
    // the framework as the content view.
    return rootView;
  }

  @NonNull
  public static GeneralTabLocalAisoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout params in the root's XML are not
    // resolved against any container until the view is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralTabLocalAisoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the root itself, while a non-null parent
    // is still used to build matching layout params. With true, inflate would return the parent
    // instead of the layout root. The view is attached explicitly below, so bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.general_tab_local_aiso, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static GeneralTabLocalAisoBinding bind(@NonNull View rootView) {
    // Records the resource ID being looked up at each step. After a break it still holds the first
    // ID that came back null, and it is read only on the failure path below the block.
    int id;
    // Labeled block: every lookup breaks out of it on a null result, which skips the remaining
    // lookups and the constructor and falls through to the error code after the block. The return
    // at its end is the only normal exit.
    missingId: {
      id = R.id.answer_show_more_less;
      // Looked up as a plain View and handed to the nested binding, because the included section
      // is represented by its own binding class rather than a widget type.
      View answerShowMoreLess = ViewFinder.findChildViewById(R.id.answer_show_more_less, rootView);
      if (answerShowMoreLess == null) {
        break missingId;
      }
      // Built right after its null check, so an exception from the nested bind surfaces before any
      // later lookup runs.
      LocalAiAnswerShowMoreBinding binding_answerShowMoreLess = LocalAiAnswerShowMoreBinding.bind(answerShowMoreLess);

      id = R.id.btn_all_file;
      // The cast assumes the layout declares this ID with a compatible class. A mismatch throws
      // ClassCastException here rather than reaching the missing-ID message.
      HwTextView btnAllFile = (HwTextView) ViewFinder.findChildViewById(R.id.btn_all_file, rootView);
      if (btnAllFile == null) {
        break missingId;
      }

      id = R.id.btn_auth;
      ExposureHwButton btnAuth = (ExposureHwButton) ViewFinder.findChildViewById(R.id.btn_auth, rootView);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.btn_dislike;
      HwImageView btnDislike = (HwImageView) ViewFinder.findChildViewById(R.id.btn_dislike, rootView);
      if (btnDislike == null) {
        break missingId;
      }

      id = R.id.btn_dislike_anim;
      LottieAnimationView btnDislikeAnim = (LottieAnimationView) ViewFinder.findChildViewById(R.id.btn_dislike_anim, rootView);
      if (btnDislikeAnim == null) {
        break missingId;
      }

      id = R.id.btn_help;
      HwImageView btnHelp = (HwImageView) ViewFinder.findChildViewById(R.id.btn_help, rootView);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_like;
      HwImageView btnLike = (HwImageView) ViewFinder.findChildViewById(R.id.btn_like, rootView);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_like_anim;
      LottieAnimationView btnLikeAnim = (LottieAnimationView) ViewFinder.findChildViewById(R.id.btn_like_anim, rootView);
      if (btnLikeAnim == null) {
        break missingId;
      }

      id = R.id.btn_magic_action;
      ShimmerFgLinearLayout btnMagicAction = (ShimmerFgLinearLayout) ViewFinder.findChildViewById(R.id.btn_magic_action, rootView);
      if (btnMagicAction == null) {
        break missingId;
      }

      id = R.id.btn_one_click;
      ExposureLinearLayout btnOneClick = (ExposureLinearLayout) ViewFinder.findChildViewById(R.id.btn_one_click, rootView);
      if (btnOneClick == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      HwButton btnStop = (HwButton) ViewFinder.findChildViewById(R.id.btn_stop, rootView);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.cl_followup;
      MotionLayout clFollowup = (MotionLayout) ViewFinder.findChildViewById(R.id.cl_followup, rootView);
      if (clFollowup == null) {
        break missingId;
      }

      id = R.id.cl_steps;
      ConstraintLayout clSteps = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_steps, rootView);
      if (clSteps == null) {
        break missingId;
      }

      id = R.id.divider;
      // Kept as a plain View, so no cast is made and any view class with this ID is accepted.
      View divider = ViewFinder.findChildViewById(R.id.divider, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.file_divider;
      View fileDivider = ViewFinder.findChildViewById(R.id.file_divider, rootView);
      if (fileDivider == null) {
        break missingId;
      }

      id = R.id.fl_answer;
      FrameLayout flAnswer = (FrameLayout) ViewFinder.findChildViewById(R.id.fl_answer, rootView);
      if (flAnswer == null) {
        break missingId;
      }

      id = R.id.fl_dislike;
      FrameLayout flDislike = (FrameLayout) ViewFinder.findChildViewById(R.id.fl_dislike, rootView);
      if (flDislike == null) {
        break missingId;
      }

      id = R.id.fl_help;
      FrameLayout flHelp = (FrameLayout) ViewFinder.findChildViewById(R.id.fl_help, rootView);
      if (flHelp == null) {
        break missingId;
      }

      id = R.id.fl_like;
      FrameLayout flLike = (FrameLayout) ViewFinder.findChildViewById(R.id.fl_like, rootView);
      if (flLike == null) {
        break missingId;
      }

      id = R.id.fl_tips;
      FrameLayout flTips = (FrameLayout) ViewFinder.findChildViewById(R.id.fl_tips, rootView);
      if (flTips == null) {
        break missingId;
      }

      id = R.id.iv_aiso;
      HwImageView ivAiso = (HwImageView) ViewFinder.findChildViewById(R.id.iv_aiso, rootView);
      if (ivAiso == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = (ImageView) ViewFinder.findChildViewById(R.id.iv_content, rootView);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_help;
      HwImageView ivHelp = (HwImageView) ViewFinder.findChildViewById(R.id.iv_help, rootView);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_online_search;
      HwImageView ivOnlineSearch = (HwImageView) ViewFinder.findChildViewById(R.id.iv_online_search, rootView);
      if (ivOnlineSearch == null) {
        break missingId;
      }

      id = R.id.iv_searching;
      LoadingNodeView ivSearching = (LoadingNodeView) ViewFinder.findChildViewById(R.id.iv_searching, rootView);
      if (ivSearching == null) {
        break missingId;
      }

      id = R.id.iv_semantic;
      LoadingNodeView ivSemantic = (LoadingNodeView) ViewFinder.findChildViewById(R.id.iv_semantic, rootView);
      if (ivSemantic == null) {
        break missingId;
      }

      // Looked up in a different position than in the field and constructor order. Order matters
      // only for which ID is reported: if both iv_arrow and iv_setting were absent, id would hold
      // R.id.iv_arrow when the block exits.
      id = R.id.iv_arrow;
      HwImageView ivArrow = (HwImageView) ViewFinder.findChildViewById(R.id.iv_arrow, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      HwImageView ivSetting = (HwImageView) ViewFinder.findChildViewById(R.id.iv_setting, rootView);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_summary;
      LoadingNodeView ivSummary = (LoadingNodeView) ViewFinder.findChildViewById(R.id.iv_summary, rootView);
      if (ivSummary == null) {
        break missingId;
      }

      id = R.id.ll_auth;
      ExposureLinearLayout llAuth = (ExposureLinearLayout) ViewFinder.findChildViewById(R.id.ll_auth, rootView);
      if (llAuth == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = (ConstraintLayout) ViewFinder.findChildViewById(R.id.ll_bottom, rootView);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_container, rootView);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayout llFile = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_file, rootView);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.ll_online_ai;
      LinearLayout llOnlineAi = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_online_ai, rootView);
      if (llOnlineAi == null) {
        break missingId;
      }

      id = R.id.progress_searching;
      VerticalProgressBar progressSearching = (VerticalProgressBar) ViewFinder.findChildViewById(R.id.progress_searching, rootView);
      if (progressSearching == null) {
        break missingId;
      }

      id = R.id.progress_summary;
      VerticalProgressBar progressSummary = (VerticalProgressBar) ViewFinder.findChildViewById(R.id.progress_summary, rootView);
      if (progressSummary == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.shimmer_layout, rootView);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tips_show_more_less;
      View tipsShowMoreLess = ViewFinder.findChildViewById(R.id.tips_show_more_less, rootView);
      if (tipsShowMoreLess == null) {
        break missingId;
      }
      // Same nested-binding step as for answer_show_more_less, applied to the second included
      // section.
      LocalAiAnswerShowMoreBinding binding_tipsShowMoreLess = LocalAiAnswerShowMoreBinding.bind(tipsShowMoreLess);

      id = R.id.tv_answer;
      StreamTextView tvAnswer = (StreamTextView) ViewFinder.findChildViewById(R.id.tv_answer, rootView);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_auth_tips;
      HwTextView tvAuthTips = (HwTextView) ViewFinder.findChildViewById(R.id.tv_auth_tips, rootView);
      if (tvAuthTips == null) {
        break missingId;
      }

      id = R.id.tv_declaration;
      HwTextView tvDeclaration = (HwTextView) ViewFinder.findChildViewById(R.id.tv_declaration, rootView);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_searching;
      HwTextView tvSearching = (HwTextView) ViewFinder.findChildViewById(R.id.tv_searching, rootView);
      if (tvSearching == null) {
        break missingId;
      }

      id = R.id.tv_semantic;
      HwTextView tvSemantic = (HwTextView) ViewFinder.findChildViewById(R.id.tv_semantic, rootView);
      if (tvSemantic == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      HwTextView tvSummary = (HwTextView) ViewFinder.findChildViewById(R.id.tv_summary, rootView);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      StreamTextView tvTips = (StreamTextView) ViewFinder.findChildViewById(R.id.tv_tips, rootView);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HwTextView tvTitle = (HwTextView) ViewFinder.findChildViewById(R.id.tv_title, rootView);
      // Last lookup. Passing it means every required ID is present, including the two progress
      // bars and both included sections.
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so no field of a returned binding is
      // ever null. The cast of the root comes last, after all children were found.
      return new GeneralTabLocalAisoBinding((ExposureFrameLayout) rootView,
          binding_answerShowMoreLess, btnAllFile, btnAuth, btnDislike, btnDislikeAnim, btnHelp,
          btnLike, btnLikeAnim, btnMagicAction, btnOneClick, btnStop, clFollowup, clSteps, divider,
          fileDivider, flAnswer, flDislike, flHelp, flLike, flTips, ivAiso, ivArrow, ivContent, ivHelp,
          ivOnlineSearch, ivSearching, ivSemantic, ivSetting, ivSummary, llAuth, llBottom,
          llContainer, llFile, llOnlineAi, shimmerLayout, binding_tipsShowMoreLess, tvAnswer,
          tvAuthTips, tvDeclaration, tvSearching, tvSemantic, tvSummary, tvTips, tvTitle);
    }
    // Example: if btn_help is absent, the block exits with id equal to R.id.btn_help, and
    // getResourceName gives that entry's full name (package, type id, entry btn_help) for the
    // message. An ID unknown to the resources would instead throw Resources.NotFoundException
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists on this path, since the constructor is only called after every
    // lookup succeeds; callers see a NullPointerException naming the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
