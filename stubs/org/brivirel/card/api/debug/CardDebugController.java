// Stand-in for the card engine SDK's debug controller interface (org.brivirel.card), which no registry serves. The card engine itself (a separate host app that the SDK client in the tree reaches by reflection) is not present here, so nothing calls into these from the engine side.
package org.brivirel.card.api.debug;

import android.content.Context;
import android.content.Intent;

public interface CardDebugController {
    void handleDebugMessage(Context context, Intent intent);

    void setCardDebugHost(CardDebugHost cardDebugHost);
}
