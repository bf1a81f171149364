/*
 * Data source for Media3 DataSpecs that reads UDP datagrams from the host and port in the URI,
 * joining the group when the address is multicast. open resolves the host, binds a socket with an
 * 8-second receive timeout and reports the transfer start. read hands out each received packet in
 * pieces and receives a new one only after the current one is used up. close leaves the group,
 * closes the socket and reports the end. The length that open returns is -1, meaning unknown.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import androidx.media3.datasource.DataSpec;

public final class UdpDataSource extends TransferTracker {

    public Uri uri;

    public DatagramSocket socket;

    public MulticastSocket multicastSocket;

    public InetAddress address;

    /**
     * Guards onTransferEnded so it fires only after a successful open, and once per open.
     */
    public boolean opened;

    // Bytes of the current packet not yet returned by read().
    public int packetRemaining;

    public final int socketTimeoutMillis = 8000;

    /**
     * Holds at most 2000 bytes per datagram, since DatagramSocket.receive truncates longer packets
     * to the buffer.
     */
    public final byte[] packetBuffer = new byte[2000];

    public final DatagramPacket packet = new DatagramPacket(this.packetBuffer, 0, 2000);

    public UdpDataSource() {
        super(true);
    }

    @Override
    public final void close() {
        // Every field is reset, so the instance can be opened again after close.
        this.uri = null;
        MulticastSocket multicastSocket = this.multicastSocket;
        if (multicastSocket != null) {
            try {
                InetAddress address = this.address;
                address.getClass();
                multicastSocket.leaveGroup(address);
            } catch (IOException e) {
                // Leaving the group is best effort.
            }
            this.multicastSocket = null;
        }
        DatagramSocket socket = this.socket;
        if (socket != null) {
            socket.close();
            this.socket = null;
        }
        this.address = null;
        this.packetRemaining = 0;
        if (this.opened) {
            this.opened = false;
            onTransferEnded();
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final long open(DataSpec dataSpec) throws WrappedException {
        this.uri = dataSpec.uri;
        String host = this.uri.getHost();
        // Throws NullPointerException when the URI has no host, before any socket is created.
        host.getClass();
        int port = this.uri.getPort();
        onTransferInitializing();
        try {
            this.address = InetAddress.getByName(host);
            InetSocketAddress inetSocketAddress = new InetSocketAddress(this.address, port);
            if (this.address.isMulticastAddress()) {
                MulticastSocket multicastSocket = new MulticastSocket(inetSocketAddress);
                this.multicastSocket = multicastSocket;
                multicastSocket.joinGroup(this.address);
                // The multicast socket also serves as the plain socket, so read and close use one
                // reference.
                this.socket = multicastSocket;
            } else {
                this.socket = new DatagramSocket(inetSocketAddress);
            }
            this.socket.setSoTimeout(this.socketTimeoutMillis);
        } catch (SecurityException e2) {
            // Codes tell a security refusal (2006) apart from other I/O failures (2001).
            throw new WrappedException(2006, e2);
        } catch (IOException e3) {
            throw new WrappedException(2001, e3);
        }
        this.opened = true;
        onTransferStarted(dataSpec);
        return -1L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws WrappedException {
        // A zero-length request returns at once without receiving a packet.
        if (length == 0) {
            return 0;
        }
        int remaining = this.packetRemaining;
        DatagramPacket datagramPacket = this.packet;
        if (remaining == 0) {
            try {
                DatagramSocket datagramSocket = this.socket;
                datagramSocket.getClass();
                // Blocks for up to the 8-second timeout; a timeout is reported with code 2002.
                datagramSocket.receive(datagramPacket);
            } catch (SocketTimeoutException e2) {
                throw new WrappedException(2002, e2);
            } catch (IOException e3) {
                throw new WrappedException(2001, e3);
            }
            int packetLength = datagramPacket.getLength();
            this.packetRemaining = packetLength;
            onBytesTransferred(packetLength);
        }
        int packetLength2 = datagramPacket.getLength();
        int remaining2 = this.packetRemaining;
        int min = Math.min(remaining2, length);
        // The offset into the packet is length minus remaining. For example, a 1200-byte packet
        // read with length 500 copies bytes 0-499, then 500-999, then the last 200 bytes.
        System.arraycopy(this.packetBuffer, packetLength2 - remaining2, buffer, offset, min);
        this.packetRemaining -= min;
        return min;
    }
}
