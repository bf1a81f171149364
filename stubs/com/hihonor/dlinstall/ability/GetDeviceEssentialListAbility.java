// Stand-in for the device maker's app market download-install SDK GetDeviceEssentialListAbility (com.hihonor.dlinstall), which no registry serves: the market command that asks for the essential apps of the device. The market is a device app and is not rebuilt:
// the command keeps its arguments in its request bundle, and no answer comes while no market answers.
package com.hihonor.dlinstall.ability;

import android.content.Context;
import android.os.Bundle;
import com.hihonor.dlinstall.ability.base.AbstractAbility;

public class GetDeviceEssentialListAbility extends AbstractAbility<Void, Object> {
    private final int maxSize;

    public GetDeviceEssentialListAbility(Context context, int maxSize) {
        super(context, null, PENDING_QUERY_COMMAND_TIMEOUT_MS);
        this.maxSize = maxSize;
    }

    @Override
    public int commandFlag() {
        return 11;
    }

    @Override
    public String commandStr() {
        return "GetDeviceEssentialListAbility";
    }

    @Override
    public Bundle buildRequestBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("maxSize", maxSize);
        return bundle;
    }
}
