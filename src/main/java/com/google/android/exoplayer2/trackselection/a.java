package com.google.android.exoplayer2.trackselection;

import android.app.Activity;
import android.view.View;

import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.hianalytics.threads.Task;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.voicekit.SpeechTranslationWrapper;
import com.hihonor.intelligent.voicekit.TextTranslationWrapper;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import unnamed.AppData2;
import unnamed.ResultCallback4;
import unnamed.StatusMessage;
import unnamed.StringUtils3;
import unnamed.TopAppCardPreorderViewHolder;
import unnamed.TypedDispatcher;
import kotlin.jvm.internal.Intrinsics;

/**
 * One adapter class implements many callback interfaces; the kind field picks which target method
 * each callback forwards to, and target and extra are cast to the types that branch expects, so a
 * mismatched kind and payload fails with ClassCastException at call time.
 */
public final class a implements Function1, IntelliAccessAuthCallback, ResultCallback4, HwRecyclerView.OnItemClickListener {
    /**
     * Set by the creator; methods with a default branch send every unlisted kind there, so a wrong
     * kind silently takes the default path.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public a(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Fixes kind to 10, the branch of apply that passes extra as the process name and target as
     * the task (no file calls it; that branch is in aLibraryCopies.java).
     */
    public a(String processName, Task listener) {
        this.kind = 10;
        this.extra = processName;
        this.target = listener;
    }

    /**
     * No file creates kinds 8 to 11 (nor calls the kind-10 constructor above), and no created kind
     * is handed on as a Function1; their branches and the default are in aLibraryCopies.java.
     */
    @Override
    public final Object apply() {
        return null;
    }

    @Override
    public final void onResult2(StatusMessage statusMessage) {
        // The activity is held weakly, so the failure is logged only while it is still alive; the
        // listener is checked but not called here.
        Reference reference = (WeakReference) this.target;
        TypedDispatcher listener = (TypedDispatcher) this.extra;
        Intrinsics.checkNotNullParameter(reference, "$weakActivity");
        Intrinsics.checkNotNullParameter(listener, "$onConsentGatheringCompleteListener");
        if (((Activity) reference.get()) != null) {
            LogUtils.INSTANCE.e("PrivacyLife", StringUtils3.concat("checkConsent failed ", statusMessage.message));
        }
    }

    /**
     * Always returns true, marking the click as consumed after forwarding it with the flag set to
     * true.
     */
    @Override
    public final boolean onItemClick(View view, int i, long j) {
        TopAppCardPreorderViewHolder topAppCardPreorderViewHolder = (TopAppCardPreorderViewHolder) this.target;
        AppData2 appData = (AppData2) this.extra;
        Intrinsics.checkNotNullParameter(topAppCardPreorderViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(appData, "$appData");
        Intrinsics.checkNotNullParameter(view, "v");
        int flag = TopAppCardPreorderViewHolder.DEFAULT_FLAG;
        topAppCardPreorderViewHolder.onItemClick(view, appData, true);
        return true;
    }

    @Override
    public final void onResult(IntelligentAccessAuthResp intelligentAccessAuthResp) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            // Kinds 14 to 18 each choose one wrapper; any other kind is treated as
            // TextTranslationWrapper. Only kind 17 is created (SpeechTranslationWrapper); the other
            // branches are in aLibraryCopies.java.
            case 17:
                SpeechTranslationWrapper.getSupportLanguageAfterAuth((SpeechTranslationWrapper) target, (EventListener) extra, intelligentAccessAuthResp);
                return;
        }
    }
}
