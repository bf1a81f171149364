// Stand-in for the device maker's app market download-install SDK AppShelfStatusesAbility (com.hihonor.dlinstall), which no registry serves: the market command that asks whether apps are on the shelf. The market is a device app and is not rebuilt:
// the command keeps its arguments in its request bundle, and no answer comes while no market answers.
package com.hihonor.dlinstall.ability;

import android.content.Context;
import android.os.Bundle;
import com.hihonor.dlinstall.ability.base.AbstractAbility;

public class AppShelfStatusesAbility extends AbstractAbility<String, Object> {
    private final String channel;
    private final String subChannel;

    public AppShelfStatusesAbility(Context context, String params, String channel, String subChannel) {
        super(context, params, PENDING_QUERY_COMMAND_TIMEOUT_MS);
        this.channel = channel;
        this.subChannel = subChannel;
    }

    @Override
    public int commandFlag() {
        return 5;
    }

    @Override
    public String commandStr() {
        return "AppShelfStatusesAbility";
    }

    @Override
    public Bundle buildRequestBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("params", mParams);
        bundle.putString("channel", channel);
        bundle.putString("subChannel", subChannel);
        return bundle;
    }
}
