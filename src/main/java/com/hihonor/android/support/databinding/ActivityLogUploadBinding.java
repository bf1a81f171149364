/*
 * Binds the activity_log_upload layout to typed, non-null view references. inflate builds the view
 * tree, optionally adds it to a parent, and passes the root to bind. bind looks up twenty-five
 * child views by resource id through ViewFinder in a fixed order, each lookup nested inside the
 * success of the one before it. The private constructor runs only when all of them are found, and
 * the root itself is cast to RelativeLayout rather than looked up. A missing child stops the chain
 * at once and throws a NullPointerException that names the first absent id; later ids are never
 * checked.
 */
package com.hihonor.android.support.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.android.support.R;
import com.hihonor.uikit.hwedittext.widget.HwEditText;
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

/**
 * Instances come only from bind, because the constructor is private, so code holding a binding can
 * rely on every public field having been found.
 */
public final class ActivityLogUploadBinding implements ViewBinding {
    /**
     * Resolved by the first lookup (R.id.btn_log_submit). If this id is absent, the exception
     * names it and no other lookup runs.
     */
    @NonNull
    public final HwButton btnLogSubmit;

    @NonNull
    public final ConstraintLayout clDeviceInfo;

    @NonNull
    public final LinearLayout deviceMore;

    /**
     * evQuestionDes and evTime share the HwEditText type, so only their ids (R.id.ev_question_des
     * and R.id.ev_time) tell them apart in bind.
     */
    @NonNull
    public final HwEditText evQuestionDes;

    @NonNull
    public final HwEditText evTime;

    @NonNull
    public final HwCheckBox hwcheckboxDefaultStyle;

    @NonNull
    public final LinearLayout llDeviceTitle;

    @NonNull
    public final LinearLayout llSubmit;

    @NonNull
    public final LinearLayout llUploadingProgress;

    @NonNull
    public final HwProgressBar logProgressbar;

    /**
     * Not looked up by id: bind casts the root view itself into this field, so logUpload and
     * getRoot() return the same RelativeLayout object.
     */
    @NonNull
    public final RelativeLayout logUpload;

    /**
     * The eleventh lookup and the first one after the root cast. Its type here is
     * NestedScrollView, so the layout must declare main_content_view with that class.
     */
    @NonNull
    public final NestedScrollView mainContentView;

    @NonNull
    public final RelativeLayout rlAttached;

    @NonNull
    public final HwRecyclerView rvDevices;

    @NonNull
    public final RecyclerView rvPics;

    @NonNull
    public final HwTextView tvCounter;

    @NonNull
    public final HwTextView tvDeviceName;

    @NonNull
    public final HwTextView tvMore;

    @NonNull
    public final HwTextView tvQuestionTitle;

    @NonNull
    public final HwTextView tvRequiredId;

    @NonNull
    public final TextView tvSubTitleLog;

    @NonNull
    public final TextView tvSubTitlePic;

    @NonNull
    public final TextView tvSubTitlePicTips;

    @NonNull
    public final HwTextView tvTime;

    @NonNull
    public final TextView tvTips;

    /**
     * The last of the twenty-five lookups. Its absence is detected only after all twenty-four
     * earlier views were found.
     */
    @NonNull
    public final LinearLayout uploadPicLl;

    /**
     * Backs getRoot(). bind fills it from the same cast value it passes as logUpload.
     */
    private final RelativeLayout rootView;

    /**
     * Only stores its arguments and checks nothing itself. Many parameters share a type, such as
     * the five LinearLayouts and seven HwTextViews, so a swapped argument at the call in bind
     * would still compile; keep the call order matched to this parameter list.
     */
    private ActivityLogUploadBinding(@NonNull RelativeLayout rootView, @NonNull HwButton btnLogSubmit,
            @NonNull ConstraintLayout clDeviceInfo, @NonNull LinearLayout deviceMore,
            @NonNull HwEditText evQuestionDes, @NonNull HwEditText evTime,
            @NonNull HwCheckBox hwcheckboxDefaultStyle, @NonNull LinearLayout llDeviceTitle,
            @NonNull LinearLayout llSubmit, @NonNull LinearLayout llUploadingProgress,
            @NonNull HwProgressBar logProgressbar, @NonNull RelativeLayout logUpload,
            @NonNull NestedScrollView mainContentView, @NonNull RelativeLayout rlAttached,
            @NonNull HwRecyclerView rvDevices, @NonNull RecyclerView rvPics,
            @NonNull HwTextView tvCounter, @NonNull HwTextView tvDeviceName, @NonNull HwTextView tvMore,
            @NonNull HwTextView tvQuestionTitle, @NonNull HwTextView tvRequiredId,
            @NonNull TextView tvSubTitleLog, @NonNull TextView tvSubTitlePic,
            @NonNull TextView tvSubTitlePicTips, @NonNull HwTextView tvTime,
            @NonNull TextView tvTips, @NonNull LinearLayout uploadPicLl) {
        this.rootView = rootView;
        this.btnLogSubmit = btnLogSubmit;
        this.clDeviceInfo = clDeviceInfo;
        this.deviceMore = deviceMore;
        this.evQuestionDes = evQuestionDes;
        this.evTime = evTime;
        this.hwcheckboxDefaultStyle = hwcheckboxDefaultStyle;
        this.llDeviceTitle = llDeviceTitle;
        this.llSubmit = llSubmit;
        this.llUploadingProgress = llUploadingProgress;
        this.logProgressbar = logProgressbar;
        this.logUpload = logUpload;
        this.mainContentView = mainContentView;
        this.rlAttached = rlAttached;
        this.rvDevices = rvDevices;
        this.rvPics = rvPics;
        this.tvCounter = tvCounter;
        this.tvDeviceName = tvDeviceName;
        this.tvMore = tvMore;
        this.tvQuestionTitle = tvQuestionTitle;
        this.tvRequiredId = tvRequiredId;
        this.tvSubTitleLog = tvSubTitleLog;
        this.tvSubTitlePic = tvSubTitlePic;
        this.tvSubTitlePicTips = tvSubTitlePicTips;
        this.tvTime = tvTime;
        this.tvTips = tvTips;
        this.uploadPicLl = uploadPicLl;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not turned into LayoutParams and the view
     * is not attached. The caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static ActivityLogUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityLogUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater use parent only to build layout params and return the
        // inflated root itself rather than the parent. bind needs that root, and any requested
        // attachment is done by the explicit addView below.
        View root = inflater.inflate(R.layout.activity_log_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogUploadBinding bind(@NonNull View rootView) {
        // btnId is overwritten just before each lookup, so when the chain breaks it still holds
        // the id that failed. For example, if only ev_time is missing, the first four lookups
        // succeed, evTime is null, and the message is built from R.id.ev_time.
        int btnId = R.id.btn_log_submit;
        HwButton btnLogSubmit = ViewFinder.findChildViewById(btnId, rootView);
        if (btnLogSubmit != null) {
            btnId = R.id.cl_device_info;
            ConstraintLayout clDeviceInfo = ViewFinder.findChildViewById(btnId, rootView);
            if (clDeviceInfo != null) {
                btnId = R.id.device_more;
                LinearLayout deviceMore = ViewFinder.findChildViewById(btnId, rootView);
                if (deviceMore != null) {
                    btnId = R.id.ev_question_des;
                    HwEditText evQuestionDes = ViewFinder.findChildViewById(btnId, rootView);
                    if (evQuestionDes != null) {
                        btnId = R.id.ev_time;
                        HwEditText evTime = ViewFinder.findChildViewById(btnId, rootView);
                        if (evTime != null) {
                            btnId = R.id.hwcheckbox_default_style;
                            HwCheckBox hwcheckboxDefaultStyle = ViewFinder.findChildViewById(btnId, rootView);
                            if (hwcheckboxDefaultStyle != null) {
                                btnId = R.id.ll_device_title;
                                LinearLayout llDeviceTitle = ViewFinder.findChildViewById(btnId, rootView);
                                if (llDeviceTitle != null) {
                                    btnId = R.id.ll_submit;
                                    LinearLayout llSubmit = ViewFinder.findChildViewById(btnId, rootView);
                                    if (llSubmit != null) {
                                        btnId = R.id.ll_uploading_progress;
                                        LinearLayout llUploadingProgress = ViewFinder.findChildViewById(btnId, rootView);
                                        if (llUploadingProgress != null) {
                                            btnId = R.id.log_progressbar;
                                            HwProgressBar logProgressbar = ViewFinder.findChildViewById(btnId, rootView);
                                            if (logProgressbar != null) {
                                                // The cast happens only after the first ten lookups
                                                // succeed. A root of another type therefore fails
                                                // with a ClassCastException here, while a missing
                                                // earlier view still yields the NullPointerException
                                                // below.
                                                RelativeLayout logUpload = (RelativeLayout) rootView;

                                                btnId = R.id.main_content_view;
                                                NestedScrollView mainContentView = ViewFinder.findChildViewById(btnId, rootView);
                                                if (mainContentView != null) {
                                                    btnId = R.id.rl_attached;
                                                    RelativeLayout rlAttached = ViewFinder.findChildViewById(btnId, rootView);
                                                    if (rlAttached != null) {
                                                        btnId = R.id.rv_devices;
                                                        HwRecyclerView rvDevices = ViewFinder.findChildViewById(btnId, rootView);
                                                        if (rvDevices != null) {
                                                            btnId = R.id.rv_pics;
                                                            RecyclerView rvPics = ViewFinder.findChildViewById(btnId, rootView);
                                                            if (rvPics != null) {
                                                                btnId = R.id.tv_counter;
                                                                HwTextView tvCounter = ViewFinder.findChildViewById(btnId, rootView);
                                                                if (tvCounter != null) {
                                                                    btnId = R.id.tv_device_name;
                                                                    HwTextView tvDeviceName = ViewFinder.findChildViewById(btnId, rootView);
                                                                    if (tvDeviceName != null) {
                                                                        btnId = R.id.tv_more;
                                                                        HwTextView tvMore = ViewFinder.findChildViewById(btnId, rootView);
                                                                        if (tvMore != null) {
                                                                            btnId = R.id.tv_question_title;
                                                                            HwTextView tvQuestionTitle = ViewFinder.findChildViewById(btnId, rootView);
                                                                            if (tvQuestionTitle != null) {
                                                                                btnId = R.id.tv_required_id;
                                                                                HwTextView tvRequiredId = ViewFinder.findChildViewById(btnId, rootView);
                                                                                if (tvRequiredId != null) {
                                                                                    btnId = R.id.tv_sub_title_log;
                                                                                    TextView tvSubTitleLog = ViewFinder.findChildViewById(btnId, rootView);
                                                                                    if (tvSubTitleLog != null) {
                                                                                        btnId = R.id.tv_sub_title_pic;
                                                                                        TextView tvSubTitlePic = ViewFinder.findChildViewById(btnId, rootView);
                                                                                        if (tvSubTitlePic != null) {
                                                                                            btnId = R.id.tv_sub_title_pic_tips;
                                                                                            TextView tvSubTitlePicTips = ViewFinder.findChildViewById(btnId, rootView);
                                                                                            if (tvSubTitlePicTips != null) {
                                                                                                btnId = R.id.tv_time;
                                                                                                HwTextView tvTime = ViewFinder.findChildViewById(btnId, rootView);
                                                                                                if (tvTime != null) {
                                                                                                    btnId = R.id.tv_tips;
                                                                                                    TextView tvTips = ViewFinder.findChildViewById(btnId, rootView);
                                                                                                    if (tvTips != null) {
                                                                                                        btnId = R.id.upload_pic_ll;
                                                                                                        LinearLayout uploadPicLl = ViewFinder.findChildViewById(btnId, rootView);
                                                                                                        if (uploadPicLl != null) {
                                                                                                            // Reached only when every lookup returned non-null.
                                                                                                            // logUpload is passed twice, once as the root and
                                                                                                            // once as its own field.
                                                                                                            return new ActivityLogUploadBinding(logUpload, btnLogSubmit, clDeviceInfo, deviceMore,
                                                                                                               evQuestionDes, evTime, hwcheckboxDefaultStyle, llDeviceTitle, llSubmit, llUploadingProgress,
                                                                                                                logProgressbar, logUpload, mainContentView, rlAttached, rvDevices,
                                                                                                                rvPics, tvCounter, tvDeviceName, tvMore, tvQuestionTitle, tvRequiredId,
                                                                                                                tvSubTitleLog, tvSubTitlePic, tvSubTitlePicTips, tvTime, tvTips,
                                                                                                                uploadPicLl);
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
        // Reached only through a null lookup, because the success path returns inside the nest.
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(btnId);
        // A NullPointerException is unchecked, so callers of inflate and bind are not forced to
        // handle it. A layout lacking a required id fails the first time it is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
