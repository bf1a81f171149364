package com.hihonor.honorid;

import android.os.Bundle;

/**
 * Where UseCaseExecutor runs a use case and hands its result back (UseCaseThreadPoolScheduler: a
 * pool thread, then the main thread). Used by its implementer and its caller.
 */
public interface UseCaseScheduler {
    void execute(Runnable runnable);

    void notifyResponse(Bundle response, UseCase.Callback2 callback);
}
