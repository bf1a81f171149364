// Stand-in for the device maker's app market download-install SDK AbstractAbility (com.hihonor.dlinstall), which no registry serves: the base of one command sent to the app market
// service. The market service is a device app and is not rebuilt: the stand-in keeps the command's parameters and
// timeout, and the answer is whatever the command's own listener has set in mResult (none while no market answers).
package com.hihonor.dlinstall.ability.base;

import android.content.Context;
import android.os.Bundle;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractAbility<P, R> {
    // Own value: how long a pending query waits for the market's answer.
    public static final long PENDING_QUERY_COMMAND_TIMEOUT_MS = 3000L;

    protected final Context mContext;
    protected final P mParams;
    protected final long mTimeoutMs;
    protected final AtomicReference<ResponseData<R>> mResult = new AtomicReference<>();

    public AbstractAbility(Context context, P params, long timeoutMs) {
        this.mContext = context;
        this.mParams = params;
        this.mTimeoutMs = timeoutMs;
    }

    public abstract int commandFlag();

    public abstract String commandStr();

    public abstract Bundle buildRequestBundle();

    public String tag() {
        return commandStr();
    }

    public ResponseData<R> getExecuteAbilityResult() {
        return mResult.get();
    }
}
