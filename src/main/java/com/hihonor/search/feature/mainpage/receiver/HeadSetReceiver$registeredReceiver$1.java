/*
 * Logs every broadcast it receives, and when the action is ACTION_AUDIO_BECOMING_NOISY it posts
 * true on the HEADSET_PLUG_OUT LiveEventBus key.
 */
package com.hihonor.search.feature.mainpage.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LogBuilder;

/**
 * 注册耳机的广播接收器
 */
public final class HeadSetReceiver$registeredReceiver$1 extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        LogUtils.INSTANCE.i("HeadSetReceiver", LogBuilder.newBuilder("onReceive ").append(intent != null ? intent.getAction() : null).toString());
        // The comparison tolerates a null intent or action, so a null intent, like any other
        // action, is only logged and nothing is posted.
        if (Intrinsics.areEqual(AudioManager.ACTION_AUDIO_BECOMING_NOISY, intent != null ? intent.getAction() : null)) {
            LiveEventBus.INSTANCE.get("HEADSET_PLUG_OUT", Boolean.TYPE).post(Boolean.TRUE);
        }
    }
}
