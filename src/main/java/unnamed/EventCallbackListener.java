package unnamed;

/**
 * Single type that receives player, transfer start and transfer error callbacks.
 */
public interface EventCallbackListener extends PlayerListener2, TransferObserver, TransferListener {
}
