/*
 * Wraps the inflated activity_support_feedback layout in an object that holds typed references to
 * its children, so callers reach views through fields instead of repeated id lookups. Callers
 * enter through inflate, which inflates the layout and hands the root to bind. bind looks up every
 * required child under the root and binds each included sub-layout through that sub-layout's own
 * binding class. Only then does it call the private constructor. If any required id is absent,
 * bind throws instead of returning a partly filled object, so every view it looks up directly is
 * non-null in a returned instance.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.hihonor.android.support.R;
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

/**
 * All fields are final and set once in the private constructor, so an instance can only be
 * obtained through inflate or bind.
 */
public final class ActivitySupportFeedbackBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type; it is exposed through
   * getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields typed as Include...Binding hold a binding built over an included sub-layout rather than
   * a plain view, so callers reach that sub-layout's children through the nested object.
   */
  @NonNull
  public final IncludeAttachBinding attachLl;

  @NonNull
  public final HwButton btnLogSubmit;

  @NonNull
  public final IncludeContactInfoBinding contactInfoLl;

  @NonNull
  public final IncludeDescribeBinding describeLl;

  @NonNull
  public final IncludeDeviceInfoBinding deviceInfoLl;

  /**
   * Plain View fields are looked up without a cast, so any view class carrying the matching id is
   * accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View dividerLog;

  @NonNull
  public final View dividerProbability;

  @NonNull
  public final View dividerType;

  @NonNull
  public final NestedScrollView feedbackContent;

  @NonNull
  public final LinearLayout feedbackContentView;

  @NonNull
  public final LinearLayout feedbackSubmit;

  @NonNull
  public final LinearLayout feedbackUploadingProgress;

  @NonNull
  public final IncludeFrequencyOfOccurrenceBinding frequencyOfOccurrenceLl;

  @NonNull
  public final IncludeFunctionTypeBinding functionTypeLl;

  @NonNull
  public final HwProgressBar logProgressbar;

  @NonNull
  public final IncludeOpenLogBinding openLogLl;

  @NonNull
  public final IncludeProblemTypeBinding problemTypeLl;

  @NonNull
  public final IncludeSuggestionTypeBinding suggestionTypeLl;

  @NonNull
  public final IncludeYoyoServiceBinding yoyoServiceLl;

  /**
   * Only bind calls this, and only after every lookup has succeeded; the arguments come in the
   * same order as the field declarations.
   */
  private ActivitySupportFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeAttachBinding attachLl, @NonNull HwButton btnLogSubmit,
      @NonNull IncludeContactInfoBinding contactInfoLl,
      @NonNull IncludeDescribeBinding describeLl,
      @NonNull IncludeDeviceInfoBinding deviceInfoLl, @NonNull View divider1,
      @NonNull View dividerLog, @NonNull View dividerProbability, @NonNull View dividerType,
      @NonNull NestedScrollView feedbackContent, @NonNull LinearLayout feedbackContentView,
      @NonNull LinearLayout feedbackSubmit, @NonNull LinearLayout feedbackUploadingProgress,
      @NonNull IncludeFrequencyOfOccurrenceBinding frequencyOfOccurrenceLl,
      @NonNull IncludeFunctionTypeBinding functionTypeLl, @NonNull HwProgressBar logProgressbar,
      @NonNull IncludeOpenLogBinding openLogLl, @NonNull IncludeProblemTypeBinding problemTypeLl,
      @NonNull IncludeSuggestionTypeBinding suggestionTypeLl,
      @NonNull IncludeYoyoServiceBinding yoyoServiceLl) {
    this.rootView = rootView;
    this.attachLl = attachLl;
    this.btnLogSubmit = btnLogSubmit;
    this.contactInfoLl = contactInfoLl;
    this.describeLl = describeLl;
    this.deviceInfoLl = deviceInfoLl;
    this.divider1 = divider1;
    this.dividerLog = dividerLog;
    this.dividerProbability = dividerProbability;
    this.dividerType = dividerType;
    this.feedbackContent = feedbackContent;
    this.feedbackContentView = feedbackContentView;
    this.feedbackSubmit = feedbackSubmit;
    this.feedbackUploadingProgress = feedbackUploadingProgress;
    this.frequencyOfOccurrenceLl = frequencyOfOccurrenceLl;
    this.functionTypeLl = functionTypeLl;
    this.logProgressbar = logProgressbar;
    this.openLogLl = openLogLl;
    this.problemTypeLl = problemTypeLl;
    this.suggestionTypeLl = suggestionTypeLl;
    this.yoyoServiceLl = yoyoServiceLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, already cast to ConstraintLayout; this is the object to
    // attach to a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivitySupportFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflater has no parent from which to build layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is always false here; attaching is done below with addView, so bind sees the same root
    // either way.
    View root = inflater.inflate(R.layout.activity_support_feedback, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup runs from rootView, so bind also accepts a root inflated elsewhere, provided it
   * is a ConstraintLayout holding all the required ids.
   */
  @NonNull
  public static ActivitySupportFeedbackBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so when a lookup fails and the block is left, id still
    // holds the id that was not found. Any null result breaks out to the single throw below, and
    // the return at the end of the block is reached only if all lookups pass. Lookups run in a
    // fixed order: if both btn_log_submit and divider1 are absent, the error names btn_log_submit
    // because it is tried first.
    missingId: {
      id = R.id.attach_ll;
      View attachLl = ViewFinder.findChildViewById(id, rootView);
      if (attachLl == null) {
        break missingId;
      }
      // The included sub-layout is bound right after its root is found, so a child missing inside
      // the include fails in that nested bind before any later id here is checked.
      IncludeAttachBinding binding_attachLl = IncludeAttachBinding.bind(attachLl);

      id = R.id.btn_log_submit;
      // If a view with this id exists but is not an HwButton, the cast throws ClassCastException
      // rather than the missing-view error.
      HwButton btnLogSubmit = (HwButton) ViewFinder.findChildViewById(id, rootView);
      if (btnLogSubmit == null) {
        break missingId;
      }

      id = R.id.contact_info_ll;
      View contactInfoLl = ViewFinder.findChildViewById(id, rootView);
      if (contactInfoLl == null) {
        break missingId;
      }
      IncludeContactInfoBinding binding_contactInfoLl = IncludeContactInfoBinding.bind(contactInfoLl);

      id = R.id.describe_ll;
      View describeLl = ViewFinder.findChildViewById(id, rootView);
      if (describeLl == null) {
        break missingId;
      }
      IncludeDescribeBinding binding_describeLl = IncludeDescribeBinding.bind(describeLl);

      id = R.id.device_info_ll;
      View deviceInfoLl = ViewFinder.findChildViewById(id, rootView);
      if (deviceInfoLl == null) {
        break missingId;
      }
      IncludeDeviceInfoBinding binding_deviceInfoLl = IncludeDeviceInfoBinding.bind(deviceInfoLl);

      id = R.id.divider1;
      View divider1 = ViewFinder.findChildViewById(id, rootView);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_log;
      View dividerLog = ViewFinder.findChildViewById(id, rootView);
      if (dividerLog == null) {
        break missingId;
      }

      id = R.id.divider_probability;
      View dividerProbability = ViewFinder.findChildViewById(id, rootView);
      if (dividerProbability == null) {
        break missingId;
      }

      id = R.id.divider_type;
      View dividerType = ViewFinder.findChildViewById(id, rootView);
      if (dividerType == null) {
        break missingId;
      }

      id = R.id.feedback_content;
      NestedScrollView feedbackContent = (NestedScrollView) ViewFinder.findChildViewById(id, rootView);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.feedback_content_view;
      LinearLayout feedbackContentView = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (feedbackContentView == null) {
        break missingId;
      }

      id = R.id.feedback_submit;
      LinearLayout feedbackSubmit = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (feedbackSubmit == null) {
        break missingId;
      }

      id = R.id.feedback_uploading_progress;
      LinearLayout feedbackUploadingProgress = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (feedbackUploadingProgress == null) {
        break missingId;
      }

      id = R.id.frequency_of_occurrence_ll;
      View frequencyOfOccurrenceLl = ViewFinder.findChildViewById(id, rootView);
      if (frequencyOfOccurrenceLl == null) {
        break missingId;
      }
      IncludeFrequencyOfOccurrenceBinding binding_frequencyOfOccurrenceLl = IncludeFrequencyOfOccurrenceBinding.bind(frequencyOfOccurrenceLl);

      id = R.id.function_type_ll;
      View functionTypeLl = ViewFinder.findChildViewById(id, rootView);
      if (functionTypeLl == null) {
        break missingId;
      }
      IncludeFunctionTypeBinding binding_functionTypeLl = IncludeFunctionTypeBinding.bind(functionTypeLl);

      id = R.id.log_progressbar;
      HwProgressBar logProgressbar = (HwProgressBar) ViewFinder.findChildViewById(id, rootView);
      if (logProgressbar == null) {
        break missingId;
      }

      id = R.id.open_log_ll;
      View openLogLl = ViewFinder.findChildViewById(id, rootView);
      if (openLogLl == null) {
        break missingId;
      }
      IncludeOpenLogBinding binding_openLogLl = IncludeOpenLogBinding.bind(openLogLl);

      id = R.id.problem_type_ll;
      View problemTypeLl = ViewFinder.findChildViewById(id, rootView);
      if (problemTypeLl == null) {
        break missingId;
      }
      IncludeProblemTypeBinding binding_problemTypeLl = IncludeProblemTypeBinding.bind(problemTypeLl);

      id = R.id.suggestion_type_ll;
      View suggestionTypeLl = ViewFinder.findChildViewById(id, rootView);
      if (suggestionTypeLl == null) {
        break missingId;
      }
      IncludeSuggestionTypeBinding binding_suggestionTypeLl = IncludeSuggestionTypeBinding.bind(suggestionTypeLl);

      id = R.id.yoyo_service_ll;
      View yoyoServiceLl = ViewFinder.findChildViewById(id, rootView);
      if (yoyoServiceLl == null) {
        break missingId;
      }
      IncludeYoyoServiceBinding binding_yoyoServiceLl = IncludeYoyoServiceBinding.bind(yoyoServiceLl);

      // The root is cast to ConstraintLayout only here, after all children are found, so a wrong
      // root type is reported only when every id resolves.
      return new ActivitySupportFeedbackBinding((ConstraintLayout) rootView, binding_attachLl,
          btnLogSubmit, binding_contactInfoLl, binding_describeLl, binding_deviceInfoLl, divider1,
          dividerLog, dividerProbability, dividerType, feedbackContent, feedbackContentView,
          feedbackSubmit, feedbackUploadingProgress, binding_frequencyOfOccurrenceLl,
          binding_functionTypeLl, logProgressbar, binding_openLogLl, binding_problemTypeLl,
          binding_suggestionTypeLl, binding_yoyoServiceLl);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see NullPointerException for a missing view; the message ends with the resolved
    // name, e.g. the name of attach_ll if that lookup failed first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
