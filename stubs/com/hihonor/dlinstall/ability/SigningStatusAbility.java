// Stand-in for the device maker's app market download-install SDK SigningStatusAbility (com.hihonor.dlinstall), which no registry serves: the market command that asks whether the user signed the market agreement. The market is a device app and is not rebuilt:
// the command keeps its arguments in its request bundle, and no answer comes while no market answers.
package com.hihonor.dlinstall.ability;

import android.content.Context;
import android.os.Bundle;
import com.hihonor.dlinstall.ability.base.AbstractAbility;

public class SigningStatusAbility extends AbstractAbility<Void, Object> {
    public SigningStatusAbility(Context context) {
        super(context, null, PENDING_QUERY_COMMAND_TIMEOUT_MS);
    }

    @Override
    public int commandFlag() {
        return 10;
    }

    @Override
    public String commandStr() {
        return "SigningStatusAbility";
    }

    @Override
    public Bundle buildRequestBundle() {
        Bundle bundle = new Bundle();
        return bundle;
    }
}
