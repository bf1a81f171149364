package unnamed;

/**
 * Hands a message received on a channel to its session on the bus client's handler thread (ChannelListenerStub
 * posts it for channels whose session is not of type 8, which get the message at once).
 */
public final class MessageReceivedTask implements Runnable {
    final ChannelListenerStub2 owner;
    final long channelId;
    final byte[] data;

    public MessageReceivedTask(ChannelListenerStub2 owner, long channelId, byte[] data) {
        this.owner = owner;
        this.channelId = channelId;
        this.data = data;
    }

    @Override
    public void run() {
        SessionImpl session = SessionManager2.getInstance().getSession(this.channelId);
        if (session == null) {
            LogHelper.error("NearbyInterface", "onMessageReceived: no session for channelId=" + this.channelId);
            return;
        }
        session.onMessageReceived(this.data);
    }
}
