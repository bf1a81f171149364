/*
 * Shows a help article or an online-service page in a WebView taken from a shared holder, with a
 * feedback strip for articles and a file picker for page uploads. onCreate reads the url, title
 * and online flag from the intent, starts a browse report when the URL carries a knowledge id, and
 * builds the view. The WebView first loads a blank page in the day or night colour; its first
 * onPageFinished loads the real URL, and the next one injects the article title and shows the
 * feedback strip. Resolved and not-resolved taps report a score and may offer chat, email or a
 * hotline.
 */
package com.hihonor.android.support.ui;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hihonor.android.support.R;
import com.hihonor.android.support.bean.Function;
import com.hihonor.android.support.global.CoreManager;
import com.hihonor.android.support.global.WebViewCacheHolder;
import com.hihonor.android.support.task.basic.statistic.BrowseLogReportTask;
import com.hihonor.android.support.task.basic.statistic.CommentLogReportTask;
import com.hihonor.android.support.ui.fragment.SupportDialogFragment;
import com.hihonor.android.support.utils.FullScreenCustomViewWorkaround;
import com.hihonor.android.support.utils.device.ScreenUtil;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

import java.util.List;

import unnamed.ErrorLogger;
import unnamed.ForceDarkHelper;

@NBSInstrumented
public class WebViewActivity extends BaseActivity {

    /**
     * Ties the chooser launched in onShowFileChooser to its result in onActivityResult.
     */
    private static final int CHOOSE_FILE_REQUEST_CODE = 1;

    private static final String TAG = "WebViewActivity";

    /**
     * Page to show; also the source of the knowledge id parsed by getKnowledgeId.
     */
    private String mUrl;

    private String mTitleName;

    /**
     * Set only in article mode, from the intent title; when non-null, onPageFinished injects it as
     * a heading and shows the feedback strip.
     */
    private String mProblemName;

    /**
     * False while the blank placeholder page is loading; onPageFinished flips it once it starts
     * loading mUrl, so later finishes take the heading-and-feedback branch.
     */
    private boolean isLoaded = false;

    /**
     * Selects the online-service layout instead of the article layout, and is passed on to
     * activities opened from links.
     */
    private boolean isFromOnline = false;

    private WebView mWebView;

    private HwButton mNotSolveBtn;

    private TextView mKnowCommentTitleTv;

    /**
     * Pending WebView upload callback, held from onShowFileChooser until onActivityResult answers
     * it once and clears it.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    private BrowseLogReportTask browseLogReportTask;

    private CommentLogReportTask commentLogReportTask;

    private FullScreenCustomViewWorkaround fullScreenCustomViewWorkaround;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The theme must be set before super.onCreate and setContentView to affect the
            // inflated views; a failure is only logged.
            setTheme(R.style.ForceDark);
        } catch (Exception e) {
            ErrorLogger.logError("set Activity theme error ", e, TAG);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support_activity_web_view);
        try {
            mUrl = getIntent().getStringExtra("url");
            mTitleName = getIntent().getStringExtra("titleName");
            isFromOnline = getIntent().getBooleanExtra("isFromOnline", false);
        } catch (Exception e) {
            Log.e(TAG, "onCreate() Exception : get params from intent error");
            // finish() does not return from onCreate, so the remaining setup still runs with
            // whichever fields were read.
            finish();
        }
        // Must run before any feedback tap, since executeCommentLogReportTask reuses the comment
        // task created here.
        initRequestTask();
        initView();
        ScreenUtil.updateView(this, findViewById(R.id.support_knowledge_detail_view));
        // Used by the WebChromeClient in initView to enter and leave full screen for page custom
        // views such as video.
        fullScreenCustomViewWorkaround = new FullScreenCustomViewWorkaround(getWindow());
    }

    @Override
    public void setChildVisibility(int visibility) {
        // Toggles the whole content area of this screen.
        findViewById(R.id.support_web_view_activity).setVisibility(visibility);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Below API 33 force dark follows the current night mode on each resume; from API 33
        // initView delegates to ForceDarkHelper instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            mWebView.setForceDarkAllowed(true);
            int uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                mWebView.getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
            } else {
                mWebView.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (browseLogReportTask != null) {
            // cancel(false) does not interrupt a running task; AsyncTask then calls onCancelled
            // instead of onPostExecute. Nulling the fields drops the references.
            browseLogReportTask.cancel(false);
            browseLogReportTask = null;
        }
        if (commentLogReportTask != null) {
            commentLogReportTask.cancel(false);
            commentLogReportTask = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mNotSolveBtn != null) {
            // Button width limits are recomputed from the new configuration, since screen width
            // can change on rotation or resize.
            mNotSolveBtn.setMinWidth(ScreenUtil.getSingleButtonDefaultWidth(newConfig));
            mNotSolveBtn.setMaxWidth(ScreenUtil.getSingleButtonMaxWidth(newConfig));
        }
        ScreenUtil.updateView(newConfig, findViewById(R.id.support_knowledge_detail_view));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled chooser answers the pending callback with null whatever the request code, so
        // the checks below then return early.
        if (resultCode == RESULT_CANCELED && mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
        if (requestCode != CHOOSE_FILE_REQUEST_CODE) {
            return;
        }
        if (mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // Multi-select results arrive as clip items, one URI each; for example two picked
                // files give an array of two.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A single data string, when present, replaces any clip items with a one-element
                // array.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        } else {
            Log.e(TAG, "onActivityResult " + resultCode);
        }
        // When RESULT_OK brings no usable data, or another result code arrives, the callback
        // receives null so the WebView can open a chooser again; it is then cleared below.
        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    @Override
    public void viewUpdate(List data, Class classType) {

    }

    private void initRequestTask() {
        // getKnowledgeId returns an empty string, never null, when the URL has no knowId, so no
        // report tasks are created for such pages.
        String knowledgeId = getKnowledgeId();
        if (knowledgeId == null || knowledgeId.isEmpty()) {
            return;
        }
        browseLogReportTask = new BrowseLogReportTask(knowledgeId);
        commentLogReportTask = new CommentLogReportTask(knowledgeId);
        // An AsyncTask can execute only once, so it is started only while still pending.
        if (browseLogReportTask.getStatus() == AsyncTask.Status.PENDING) {
            browseLogReportTask.execute();
        }
    }

    private void initView() {
        View knowledgeAnswer = findViewById(R.id.support_knowledge_feedback);
        LinearLayout problemDetailView;

        // 知识问答和在线服务界面控件区分显示
        if (!isFromOnline) {
            problemDetailView = findViewById(R.id.support_knowledge_detail_view_content);
            mProblemName = mTitleName;
            String title = getResources().getString(R.string.support_problem_details);
            setTopBarTitle(title);

            knowledgeAnswer.findViewById(R.id.layout_resolved).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onResolvedClick(knowledgeAnswer, v);
                }
            });

            knowledgeAnswer.findViewById(R.id.layout_not_resolve).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNotResolvedClick(knowledgeAnswer, v);
                }
            });
        } else {
            problemDetailView = findViewById(R.id.online_service_layout);
            View magicKnowledgeAnswer = findViewById(R.id.support_knowledge_detail_view);
            magicKnowledgeAnswer.setVisibility(View.GONE);
            String title = getResources().getString(R.string.online);
            setTopBarTitle(title);
        }

        try {
            // The WebView comes from WebViewCacheHolder rather than being inflated, so it is
            // attached to the chosen container by addView below.
            mWebView = WebViewCacheHolder.acquireWebViewInternal(this);
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mWebView.setBackgroundColor(Color.TRANSPARENT);
            WebSettings settings = mWebView.getSettings();
            // File and content URL access are off while JavaScript, pop-up windows, DOM storage
            // and third-party cookies are on for the loaded pages.
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setDomStorageEnabled(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            settings.setAllowContentAccess(false);
            // Force dark is set on here for older releases; onResume then switches it on or off to
            // match the current night mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ForceDarkHelper.setForceDarkCompat(settings);
            } else {
                settings.setForceDark(WebSettings.FORCE_DARK_ON);
            }
            LinearLayout.LayoutParams layoutParams;
            // 知识问答和在线服务界面mWebView布局方式区分
            if (!isFromOnline) {
                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMarginStart(ScreenUtil.dip2px(24));
                layoutParams.setMarginEnd(ScreenUtil.dip2px(24));
            } else {
                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.setMarginStart(ScreenUtil.dip2px(0));
                layoutParams.setMarginEnd(ScreenUtil.dip2px(0));
            }

            // Index 0 puts the WebView before the container's other children, such as the feedback
            // strip.
            problemDetailView.addView(mWebView, 0, layoutParams);

            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    Log.d("WebViewActivity" + "browser", consoleMessage.message());
                    // Returning true marks the message as handled after logging it under this tag.
                    return true;
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onHideCustomView() {
                    fullScreenCustomViewWorkaround.exitFullScreen();
                }

                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    fullScreenCustomViewWorkaround.fullScreen(view);
                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                    Log.i(TAG, "choose file " + filePathCallback + " ; " + fileChooserParams);
                    // The callback is kept until onActivityResult, which must invoke it once;
                    // returning true tells the WebView the app will do so.
                    mUploadCallbackAboveL = filePathCallback;
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    // Multiple selection is allowed, which is why onActivityResult reads clip data
                    // as well as the data string.
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    startActivityForResult(Intent.createChooser(intent, "File Browser"), CHOOSE_FILE_REQUEST_CODE);
                    return true;
                }
            });

            WebViewClient client = new NBSWebViewClient() {
                @Override
                public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                    Log.e(TAG, "Error: " + description);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // The first finish is the blank placeholder from loadData below; the second is
                    // the real page.
                    if (isLoaded) {
                        if (mProblemName != null) {
                            // Builds a javascript: URL that inserts a bold 18px paragraph as the
                            // first body child; the title is escaped so quotes or line breaks in
                            // it cannot end the string literal.
                            String jsCode =
                                "javascript"
                                    + ":"
                                    + "(function()"
                                    + " { var title=document.body.insertBefore(document.createElement('P'), "
                                    + "document.body.firstChild);"
                                    + "title.style.fontSize='18px';"
                                    + "title.style.fontWeight='bold';"
                                    + "title.textContent='"
                                    + escapeJsString(mProblemName)
                                    + "';})()";
                            view.loadUrl(jsCode);
                            knowledgeAnswer.setVisibility(View.VISIBLE);
                        }
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                hideProgressBar();
                            }
                        };
                        // The progress bar is hidden 100 ms after the page finishes rather than at
                        // once.
                        view.postDelayed(runnable, 100);
                    } else {
                        // Loading mUrl only after the placeholder has painted keeps the night or
                        // day background in place until real content arrives.
                        mWebView.loadUrl(mUrl);
                        isLoaded = true;
                    }
                    super.onPageFinished(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    WebView.HitTestResult result = webView.getHitTestResult();
                    if (result == null) {
                        return false;
                    }
                    int hitType = result.getType();
                    // With no touched element recorded the navigation stays in this WebView; a
                    // tapped link instead opens a new WebViewActivity with the same title and
                    // mode.
                    if (hitType == WebView.HitTestResult.UNKNOWN_TYPE) {
                        return false;
                    }
                    Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("titleName", mTitleName);
                    intent.putExtra("isFromOnline", isFromOnline);
                    startActivity(intent);
                    return true;
                }

                private void hideProgressBar() {
                    View progressBarLayout = findViewById(R.id.layout_progress_bar);
                    progressBarLayout.setVisibility(View.GONE);
                }
            };
            // The client is set through the instrumentation helper rather than setWebViewClient
            // directly, so the page loads are also reported to it.
            NBSWebLoadInstrument.setWebViewClient(mWebView, client);
            int uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            // The placeholder background matches the current night mode so no white or black flash
            // shows; its onPageFinished starts the real load.
            if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                mWebView.loadData("<html><body style='background-color:#000000'></body></html>", "text/html", "UTF-8");
            } else {
                mWebView.loadData("<html><body style='background-color:#FFFFFF'></body></html>", "text/html", "UTF-8");
            }
        } catch (AndroidRuntimeException e) {
            // Any AndroidRuntimeException from acquiring or setting up the WebView closes the
            // screen.
            finish();
        }
        mNotSolveBtn = findViewById(R.id.knoledge_btn_online);
        mNotSolveBtn.setMinWidth(ScreenUtil.getSingleButtonDefaultWidth(this));
        mNotSolveBtn.setMaxWidth(ScreenUtil.getSingleButtonMaxWidth(this));
        mKnowCommentTitleTv = findViewById(R.id.knowledge_feedback_tips);
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJsString(String value) {
        // Backslashes are doubled first so those added for quotes and line breaks are not doubled
        // again; for example it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Offers an online channel only when an online URL exists and the online_service component is
     * enabled; otherwise it falls back to the resolved title. Either way the feedback area is
     * hidden and score 1 is reported.
     */
    private void notSolvedUpdateUI(View knowledgeAnswer) {
        String onlineTag = "online_service";
        String online = null;
        String onlineUrl = CoreManager.getOnlineUrl();
        if (onlineUrl != null && !onlineUrl.isEmpty()) {
            // The channel label comes from CoreManager: email, then web URL, and a hotline for any
            // other non-empty value.
            if (CoreManager.isEmail()) {
                online = getString(R.string.support_online_email);
            } else if (CoreManager.isUrl()) {
                online = getString(R.string.online);
            } else {
                online = getString(R.string.support_online_hotline);
            }
        }
        Function onlineService = (Function) CoreManager.getComponentsConfig().get(onlineTag);
        if (onlineService != null && onlineService.isEnable() && online != null) {
            String notSolvedTitle = getResources().getString(R.string.support_problem_resolve_title_not_solved);
            mKnowCommentTitleTv.setText(notSolvedTitle);
            mNotSolveBtn.setText(online);
            // The click action is chosen by comparing the label back to the same string resources,
            // so each label maps to exactly one action.
            if (online.equals(getString(R.string.online))) {
                mNotSolveBtn.setOnClickListener(view -> openOnlineService(onlineUrl, view));
            } else if (online.equals(getString(R.string.support_online_email))) {
                mNotSolveBtn.setOnClickListener(view -> openEmailTips(view));
            } else if (online.equals(getString(R.string.support_online_hotline))) {
                mNotSolveBtn.setOnClickListener(view -> dialHotline(onlineUrl, view));
            }
            knowledgeAnswer.findViewById(R.id.knowledge_feedback_online_service).setVisibility(View.VISIBLE);
        } else {
            String resolvedTitle = getResources().getString(R.string.support_problem_resolve_title_resolved);
            mKnowCommentTitleTv.setText(resolvedTitle);
        }
        View feedbackArea = knowledgeAnswer.findViewById(R.id.feedback_area);
        feedbackArea.setVisibility(View.GONE);
        executeCommentLogReportTask(1);
    }

    public void onResolvedClick(View knowledgeAnswer, View nView) {
        // Enter and exit instrumentation calls wrap the handler so the click is recorded as one
        // action.
        NBSActionInstrumentation.onClickEventEnter(knowledgeAnswer);
        resolvedUpdateUI(knowledgeAnswer);
        // Moving focus and sending a focus event makes accessibility services read the updated
        // title.
        mKnowCommentTitleTv.requestFocus();
        mKnowCommentTitleTv.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void resolvedUpdateUI(View knowledgeAnswer) {
        String resolvedTitle = getResources().getString(R.string.support_problem_resolve_title_resolved);
        mKnowCommentTitleTv.setText(resolvedTitle);
        View feedbackArea = knowledgeAnswer.findViewById(R.id.feedback_area);
        feedbackArea.setVisibility(View.GONE);
        // A resolved answer reports score 5; a not-resolved answer reports 1.
        executeCommentLogReportTask(5);
    }

    public void onNotResolvedClick(View knowledgeAnswer, View nView) {
        NBSActionInstrumentation.onClickEventEnter(knowledgeAnswer);
        notSolvedUpdateUI(knowledgeAnswer);
        mKnowCommentTitleTv.requestFocus();
        mKnowCommentTitleTv.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        NBSActionInstrumentation.onClickEventExit();
    }

    public void openOnlineService(String onlineServerUrl, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Reopens this activity in online mode with the online URL, which hides the article
        // feedback strip there.
        Intent intent = new Intent (this, WebViewActivity.class);
        intent.putExtra("url", onlineServerUrl);
        intent.putExtra("titleName", getString(R.string.online));
        intent.putExtra("isFromOnline", true);
        startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void openEmailTips(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        Intent intent = new Intent(this, EmailTipsActivity.class);
        startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }

    public void dialHotline(String hotline, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotline));
        // The dial screen starts as a new task; when no activity handles ACTION_DIAL, the number
        // is shown in a dialog instead.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "No Activity found to handle Intent { act=android.intent.action.DIAL }");
            hotlineTips(hotline);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void hotlineTips(String hotline) {
        Bundle bundle = new Bundle();
        try {
            bundle.putInt("type", 4);
            // The message is formatted with the hotline number; a parcel error is only logged and
            // the dialog still shows with what was stored.
            bundle.putString("message", getString(R.string.support_hotline_call_tips, hotline));
        } catch (BadParcelableException e) {
            Log.e(TAG, "showMagicDialog: bundle catch BadParcelableException! hotline tips");
        }
        SupportDialogFragment hotlineHistoryDialogFragment = new SupportDialogFragment();
        hotlineHistoryDialogFragment.setArguments(bundle);
        hotlineHistoryDialogFragment.show(getFragmentManager(), "Dialog-Hotline");
    }

    private void executeCommentLogReportTask(int solved) {
        // Reuses the task from initRequestTask when it exists, updating its score; otherwise a new
        // task is built with the current knowledge id, which may be empty.
        if (commentLogReportTask != null) {
            commentLogReportTask.setScore(solved);
        } else {
            commentLogReportTask = new CommentLogReportTask(getKnowledgeId(), solved);
        }
        // Once the task has run, later taps only change its score and do not report again.
        if (commentLogReportTask.getStatus() == AsyncTask.Status.PENDING) {
            commentLogReportTask.execute();
        }
    }

    private String getKnowledgeId() {
        if (mUrl == null) {
            return "";
        }
        // Takes the text after knowId= up to the next & or the end; for example knowId=123&lang=en
        // gives begin = index + 7 for the seven-character key and returns 123.
        int begin = mUrl.indexOf("knowId=");
        if (begin == -1) {
            return "";
        }
        begin += 7;
        String knowledgeId = mUrl.substring(begin);
        int end = knowledgeId.indexOf('&');
        if (end == -1) {
            end = knowledgeId.length();
        }
        return knowledgeId.substring(0, end);
    }
}
