// Stand-in for the device maker's app market download-install SDK SyncAppListAbility (com.hihonor.dlinstall), which no registry serves: the market command that syncs a list of apps. The market is a device app and is not rebuilt:
// the command keeps its arguments in its request bundle, and no answer comes while no market answers.
package com.hihonor.dlinstall.ability.syncapp;

import android.content.Context;
import android.os.Bundle;
import com.hihonor.dlinstall.ability.base.AbstractAbility;
import java.util.ArrayList;
import java.util.List;

public class SyncAppListAbility extends AbstractAbility<Void, Object> {
    private final List<String> pkgs;

    public SyncAppListAbility(Context context, List<String> pkgs) {
        super(context, null, PENDING_QUERY_COMMAND_TIMEOUT_MS);
        this.pkgs = pkgs;
    }

    @Override
    public int commandFlag() {
        return 8;
    }

    @Override
    public String commandStr() {
        return "SyncAppListAbility";
    }

    @Override
    public Bundle buildRequestBundle() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("pkgs", pkgs == null ? null : new ArrayList<>(pkgs));
        return bundle;
    }
}
