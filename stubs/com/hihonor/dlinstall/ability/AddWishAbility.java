// Stand-in for the device maker's app market download-install SDK AddWishAbility (com.hihonor.dlinstall), which no registry serves: the market command that adds apps to the wish list. The market is a device app and is not rebuilt:
// the command keeps its arguments in its request bundle, and no answer comes while no market answers.
package com.hihonor.dlinstall.ability;

import android.content.Context;
import android.os.Bundle;
import com.hihonor.dlinstall.ability.base.AbstractAbility;

public class AddWishAbility extends AbstractAbility<String, Object> {
    private final boolean isInstall;

    public AddWishAbility(Context context, String params, boolean isInstall) {
        super(context, params, PENDING_QUERY_COMMAND_TIMEOUT_MS);
        this.isInstall = isInstall;
    }

    @Override
    public int commandFlag() {
        return 7;
    }

    @Override
    public String commandStr() {
        return "AddWishAbility";
    }

    @Override
    public Bundle buildRequestBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("params", mParams);
        bundle.putBoolean("isInstall", isInstall);
        return bundle;
    }
}
