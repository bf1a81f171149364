package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.hihonor.feed.videoplay.player.HnPlayerSetting;
import com.hihonor.mcs.media.avfoundation.player.AVFoundationPlayer;

/**
 * The AV engine package's version and a new engine player wrapped for the feed's AV player.
 */
public final class AvVersionUtil {
    private AvVersionUtil() {
    }

    /** Version code of the AV engine package, -1 when it is not installed. */
    public static long getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(HnPlayerSetting.AV_PLAYER_PACKAGE, 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1L;
        }
    }

    public static VideoPlayerWrapper create(Context context) {
        return new VideoPlayerWrapper(new AVFoundationPlayer());
    }
}
