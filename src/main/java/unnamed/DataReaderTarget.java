package unnamed;

import com.hihonor.obs.crossdevice.data.Cmd;

/**
 * What the cross-device link tells its listener (LogTagFactory, the log that CrossDeviceHub.init
 * takes): the connection coming and going, and each command's way (sent, acknowledged, answered,
 * timed out, cancelled, failed). Used by LogTagFactory's overrides.
 */
public interface DataReaderTarget {
    void onConnected();

    void onDisconnected();

    void onCommandSent(Cmd cmd);

    void onCommandAck(Cmd cmd);

    void onCommandResult(Cmd cmd, String msg);

    void onCommandTimeout(Cmd cmd);

    void onCommandCancelled(Cmd cmd);

    void onCommandFailed(Cmd cmd);
}
