/*
 * Delivers one TaskResult to the dispatcher's current completion listener when run.
 */
package unnamed;

public final class ResultDispatchRunnable implements Runnable {
  final CallbackDispatcher2 dispatcher;
  final TaskResult result;

  public ResultDispatchRunnable(CallbackDispatcher2 dispatcher, TaskResult result) {
    this.dispatcher = dispatcher;
    this.result = result;
  }

  @Override
  public final void run() {
    // The listener is read under the dispatcher's lock, so one cleared under that lock before this
    // runs never gets the result. A null listener simply drops it.
    synchronized (this.dispatcher.lock) {

      CompletionCallback callback = this.dispatcher.listener;
      if (callback != null) {
        callback.onComplete(this.result);
      }
      return;
    }
  }
}
