package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import org.brivirel.card.api.ICardClient
import org.brivirel.card.sdk.CardClient
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds the card SDK client: prepares it once (SearchCallbackHub is the init callback), counts the
 * engine upgrades into [counterLiveData], and keeps the pending ready job.
 */
object CardClientHolder {

    @JvmField
    @Volatile
    var client: ICardClient? = null

    @Volatile
    var job: Job? = null

    @Volatile
    var readyCallback: (() -> Unit)? = null

    @JvmField
    val counter = AtomicInteger(0)

    @JvmField
    val CARD_ENGINE_UPGRADE_COUNTER = counter

    val counterLiveData = MutableLiveData<Int>()

    @Volatile
    var initFailCount = 0

    @Volatile
    var initialized = false

    @Volatile
    var initializing = false

    @Volatile
    var initStartTime = 0L

    val ready: Boolean
        get() = initialized

    val foregroundEnabled: Boolean
        get() = initialized

    @JvmStatic
    fun getClient(): ICardClient? {
        if (client == null && initialized) {
            client = CardClient.getCardClient()
        }
        return client
    }

    /**
     * Starts the SDK init unless it is done or running; a failed init may be started again.
     */
    @JvmStatic
    fun prepare() {
        synchronized(this) {
            if (initialized || initializing) {
                return
            }
            initializing = true
            initStartTime = System.currentTimeMillis()
        }
        CardClient.initCardClient(AppContextHolder2.getAppContext(), SearchCallbackHub())
    }

    /**
     * Drops the pending ready job and its callback.
     */
    @JvmStatic
    fun reset() {
        job?.cancel()
        job = null
        readyCallback = null
    }

    /**
     * Resets and removes every card the client made.
     */
    @JvmStatic
    fun release() {
        reset()
        client?.removeAllCard()
    }
}
