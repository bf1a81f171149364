package unnamed;

import kotlinx.coroutines.channels.SendChannel;

/**
 * Combines SendChannel and DeferredJob; NONE is the shared default.
 */
public interface TabNavigationContract extends SendChannel<Object>, DeferredJob {
    ChannelDefaults NONE = ChannelDefaults.INSTANCE;
}
