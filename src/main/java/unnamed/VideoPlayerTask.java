package unnamed;

/**
 * Runs one player operation chosen at construction, so one Runnable type can be posted for several
 * different actions on the same player. Types 0 to 6 call static methods with the player, types 7
 * to 9 call instance methods on it, and any other value takes the default call.
 */
public final class VideoPlayerTask implements Runnable {
    public final int taskType;
    public final com.hihonor.adsdk.common.video.exo.a player;

    public VideoPlayerTask(com.hihonor.adsdk.common.video.exo.a player, int taskType) {
        this.taskType = taskType;
        this.player = player;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case returns right after its single call, so exactly one operation runs per run().
        switch (this.taskType) {
            case 0:
                com.hihonor.adsdk.common.video.exo.a.c(this.player);
                return;
            case 1:
                com.hihonor.adsdk.common.video.exo.a.a(this.player);
                return;
            case 2:
                com.hihonor.adsdk.common.video.exo.a.h(this.player);
                return;
            case 3:
                com.hihonor.adsdk.common.video.exo.a.e(this.player);
                return;
            case 4:
                com.hihonor.adsdk.common.video.exo.a.b(this.player);
                return;
            case 5:
                com.hihonor.adsdk.common.video.exo.a.d(this.player);
                return;
            case 6:
                com.hihonor.adsdk.common.video.exo.a.f(this.player);
                return;
            case 7: {
                int flag = com.hihonor.adsdk.common.video.exo.a.q;
                this.player.hnadse();
                return;
            }
            case 8: {
                int flag = com.hihonor.adsdk.common.video.exo.a.q;
                this.player.hnadsa();
                return;
            }
            case 9: {
                int flag = com.hihonor.adsdk.common.video.exo.a.q;
                this.player.hnadsc();
                return;
            }
            default:
                // Any taskType outside 0 to 9, negative values included, ends up here.
                com.hihonor.adsdk.common.video.exo.a.i(this.player);
                return;
        }
    }
}
