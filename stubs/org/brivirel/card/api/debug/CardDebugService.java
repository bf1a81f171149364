// Stand-in for the card engine SDK's debug service interface (org.brivirel.card), which no registry serves. The card engine itself (a separate host app that the SDK client in the tree reaches by reflection) is not present here, so nothing calls into these from the engine side.
package org.brivirel.card.api.debug;

import android.content.Intent;
import android.os.IBinder;

public interface CardDebugService {
    IBinder onBind(Intent intent);

    void onCreate();

    void onDestroy();

    int onStartCommand(Intent intent, int flags, int startId);

    boolean onUnbind(Intent intent);

    void setCardDebugHost(CardDebugHost cardDebugHost);
}
