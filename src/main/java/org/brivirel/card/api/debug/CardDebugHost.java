/*
 * Contract for a debug host: it returns two host strings and offers two launch variants, the URI
 * one deprecated.
 */
package org.brivirel.card.api.debug;

import android.content.Context;
import android.os.Bundle;

public interface CardDebugHost {

    String getArchiveHost();

    String getRuntimeHost();

    @Deprecated
    boolean launch(Context context, String uri, boolean isInstant);

    boolean launch(Context context, Bundle launchParams);
}
