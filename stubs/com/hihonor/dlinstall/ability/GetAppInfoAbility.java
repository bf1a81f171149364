// Stand-in for the device maker's app market download-install SDK GetAppInfoAbility (com.hihonor.dlinstall), which no registry serves: the market command that asks for the market details of apps. The market is a device app and is not rebuilt:
// the command keeps its arguments in its request bundle, and no answer comes while no market answers.
package com.hihonor.dlinstall.ability;

import android.content.Context;
import android.os.Bundle;
import com.hihonor.dlinstall.ability.base.AbstractAbility;

public class GetAppInfoAbility extends AbstractAbility<String, Object> {
    public GetAppInfoAbility(Context context, String params) {
        super(context, params, PENDING_QUERY_COMMAND_TIMEOUT_MS);
    }

    @Override
    public int commandFlag() {
        return 6;
    }

    @Override
    public String commandStr() {
        return "GetAppInfoAbility";
    }

    @Override
    public Bundle buildRequestBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("params", mParams);
        return bundle;
    }
}
