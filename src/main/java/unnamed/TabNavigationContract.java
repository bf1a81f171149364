package unnamed;

/**
 * Combines IntegerChannel and DeferredJob; NONE is the shared default.
 */
public interface TabNavigationContract extends IntegerChannel, DeferredJob {
    ChannelDefaults NONE = ChannelDefaults.INSTANCE;
}
