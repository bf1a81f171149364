package unnamed;

import android.os.IInterface;

/**
 * The service bus's channel listener binder interface (descriptor
 * com.hihonor.hwddmp.servicebus.IChannelListener): ChannelListenerStub implements it and DataBusStub
 * hands its binder to the bus when registering or unregistering a listener.
 */
public interface IChannelListener extends IInterface {
}
