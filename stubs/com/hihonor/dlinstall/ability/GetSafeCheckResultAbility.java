// Stand-in for the device maker's app market download-install SDK GetSafeCheckResultAbility (com.hihonor.dlinstall), which no registry serves: the market command that asks for the safety check result. The market is a device app and is not rebuilt:
// the command keeps its arguments in its request bundle, and no answer comes while no market answers.
package com.hihonor.dlinstall.ability;

import android.content.Context;
import android.os.Bundle;
import com.hihonor.dlinstall.ability.base.AbstractAbility;

public class GetSafeCheckResultAbility extends AbstractAbility<String, Object> {
    public GetSafeCheckResultAbility(Context context, String params) {
        super(context, params, PENDING_QUERY_COMMAND_TIMEOUT_MS);
    }

    @Override
    public int commandFlag() {
        return 13;
    }

    @Override
    public String commandStr() {
        return "GetSafeCheckResultAbility";
    }

    @Override
    public Bundle buildRequestBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("params", mParams);
        return bundle;
    }
}
