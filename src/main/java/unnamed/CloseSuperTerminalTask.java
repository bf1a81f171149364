package unnamed;

/**
 * Picks the super-terminal sessions for SessionManager2.closeSessions when the bus asks to close them
 * ("closeSTChannelForSave").
 */
public final class CloseSuperTerminalTask implements ResultFilter {
    final ChannelListenerStub2 owner;
    final int kind;

    public CloseSuperTerminalTask(ChannelListenerStub2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean accept(SessionImpl sessionImpl) {
        if (sessionImpl == null) {
            return false;
        }
        Channel channel = sessionImpl.channel;
        return channel != null && channel.supportsSuperTerminal();
    }
}
