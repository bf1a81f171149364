// Stand-in for the device maker's app market download-install SDK AddInstallListAbility (com.hihonor.dlinstall), which no registry serves: the market command that adds apps to the install list. The market is a device app and is not rebuilt:
// the command keeps its arguments in its request bundle, and no answer comes while no market answers.
package com.hihonor.dlinstall.ability;

import android.content.Context;
import android.os.Bundle;
import com.hihonor.dlinstall.ability.base.AbstractAbility;

public class AddInstallListAbility extends AbstractAbility<String, Object> {
    public AddInstallListAbility(Context context, String params) {
        super(context, params, PENDING_QUERY_COMMAND_TIMEOUT_MS);
    }

    @Override
    public int commandFlag() {
        return 9;
    }

    @Override
    public String commandStr() {
        return "AddInstallListAbility";
    }

    @Override
    public Bundle buildRequestBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("params", mParams);
        return bundle;
    }
}
