/*
 * Turns draw notifications from the home feed into messages for a handler-driven state machine,
 * whose four AnimStateGuard states all share this object. The three draw flags are what
 * isReadyToTransition reads. Call animEndFallBack and then transitionAnimEndFallBack to skip the
 * wait: the first sets every flag and the second jumps to the idle state. logError and msgToString
 * turn message codes into readable names for the error log.
 */
package unnamed;

import android.os.Message;

import kotlin.jvm.functions.Function1;

import com.hihonor.search.utils.LogUtils;

/**
 * 首页可见状态机
 * 监听“横滑应用推荐卡片绘制完成”、“历史搜索卡片绘制完成”、“横滑banner卡片绘制完成”三个事件；
 * 三者全部完成后，表示首页可见。
 */
public final class HomeFeedListener extends HandlerStateMachine {
    public Function1 callback;
    //应用推荐卡片绘制完成
    public boolean appSuggestDrawn;
    //历史搜索卡片绘制完成
    public boolean historyDrawn;
    //横滑banner卡片绘制完成
    public boolean bannerDrawn;
    //动画开始
    public boolean animStarted;

    /**
     * Each guard gets this machine and its own kind number from 0 to 3, and idleState, kind 0, is
     * the state the fallback path targets.
     */
    public final AnimStateGuard appSuggestDrawnState = new AnimStateGuard(this, 2);
    public final AnimStateGuard startAnimState = new AnimStateGuard(this, 1);
    public final AnimStateGuard historyDrawnState = new AnimStateGuard(this, 3);
    public final AnimStateGuard idleState = new AnimStateGuard(this, 0);

    public HomeFeedListener() {
        super("ANIM_STMT_T3_");
    }

    /**
     * True only once all three flags are set, whatever order they arrive in.
     */
    public final boolean isReadyToTransition() {
        return historyDrawn && appSuggestDrawn && bannerDrawn;
    }

    public final void notifyBannerDrawn() {
        LogUtils.INSTANCE.i("ANIM_STMT_T3_", "setAppSuggestDrawn:");
        // Code 7 is reported as MSG_ACTIVATE_BANNER_DRAWN by msgToString.
        sendMessage(Message.obtain(handler, Msg.MSG_ACTIVATE_BANNER_DRAWN));
    }

    public final void notifyAppSuggestDrawn() {
        LogUtils.INSTANCE.i("ANIM_STMT_T3_", "setAppSuggestDrawn:");
        sendMessage(Message.obtain(handler, Msg.MSG_APP_SUG_DRAWN));
    }

    public final void notifyHistoryDrawn() {
        LogUtils.INSTANCE.i("ANIM_STMT_T3_", "setHistoryDrawn:");
        sendMessage(Message.obtain(handler, Msg.MSG_HISTORY_DRAWN));
    }

    /**
     * No pull-down animation is coming (BaseActivity3 on create): every part counts as drawn, as the
     * timeout marks them, so nothing waits on the draw events.
     */
    public final void animEndFallBack() {
        appSuggestDrawn = true;
        historyDrawn = true;
        bannerDrawn = true;
    }

    /** Then the machine moves straight to its rest state, as MSG_END_ANIM does after the animation. */
    public final void transitionAnimEndFallBack() {
        transitionImmediately(this, idleState);
    }

    public static void transitionImmediately(HomeFeedListener listener, AnimStateGuard state) {
        LogUtils.INSTANCE.i("ANIM_STMT_T3_", "transitionImmediatelyTo: " + state.getName());
        // transition is called before MSG_TRANS_IMM (1111) is queued, so the target state is
        // already recorded when that message comes through.
        listener.transition(state);
        listener.sendMessage(Message.obtain(listener.handler, Msg.MSG_TRANS_IMM));
    }

    public static void logError(String str, Message message) {
        // message may be null, in which case num stays null and msgToString yields UNKNOWN_MSG.
        Integer num = null;
        if (message != null) {
            num = Integer.valueOf(message.what);
        }
        String message2 = msgToString(num);
        LogUtils.INSTANCE.e("ANIM_STMT_T3_", "Error: state: " + str + " msg: " + message2 + "  ");
    }

    public static String msgToString(Integer num) {
        // Maps 1 to MSG_START_ANIM, 2 to MSG_END_ANIM, 3, 4, 6, 7 and 1111 to their names, and
        // null or any other code to UNKNOWN_MSG; for example 5 gives UNKNOWN_MSG.
        return num == null || num != 1 ? num != null && num == 2 ? "MSG_END_ANIM" : num != null && num == 3 ? "MSG_APP_SUG_DRAWN" : num != null && num == 4 ? "MSG_HISTORY_DRAWN" : num != null && num == 1111 ? "MSG_TRANS_IMM" : num != null && num == 7 ? "MSG_ACTIVATE_BANNER_DRAWN" : num != null && num == 6 ? "MSG_TIME_OUT" : "UNKNOWN_MSG" : "MSG_START_ANIM";
    }

    /**
     * Only the codes this class sends itself are declared here, while msgToString also names codes
     * 1, 2 and 6.
     */
    private static class Msg {
        private static final int MSG_APP_SUG_DRAWN = 3;
        private static final int MSG_HISTORY_DRAWN = 4;
        private static final int MSG_ACTIVATE_BANNER_DRAWN = 7;
        private static final int MSG_TRANS_IMM = 1111;
    }
}
