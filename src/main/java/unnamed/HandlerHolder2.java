/*
 * Mutable holder for a nullable Handler and a nullable transfer callback.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.Nullable;

public final class HandlerHolder2
{
    @Nullable
    public Handler handler;
    @Nullable
    public TransferCallback callback;
}
