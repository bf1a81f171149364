/*
 * Mutable value that holds a player's progress, play state and pause, stop and mute flags, with
 * equality, hashing and text built from all five fields.
 */
package unnamed;

public final class PlayStatus {
    public long progress;
    public int playState;
    public boolean isPausedByUser;
    public boolean isStop;
    public boolean isMute;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public PlayStatus(long progress, boolean isPausedByUser, boolean isStop, boolean isMute, int defaultsMask) {
        // Bits 1, 4, 8 and 16 select progress, isPausedByUser, isStop and isMute; bit 2 is never
        // read, so mask 17 gives progress 0 and isMute true while the other arguments are kept.
        this.progress = (defaultsMask & 1) != 0 ? 0L : progress;
        // playState is not a parameter and always starts at 0.
        this.playState = 0;
        this.isPausedByUser = (defaultsMask & 4) != 0 ? false : isPausedByUser;
        this.isStop = (defaultsMask & 8) != 0 ? false : isStop;
        // The default for isMute is true, while isPausedByUser and isStop default to false.
        this.isMute = (defaultsMask & 16) != 0 ? true : isMute;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayStatus)) {
            return false;
        }
        PlayStatus playStatus = (PlayStatus) obj;
        // Fields are compared in declaration order, and the first one that differs returns false.
        if (!(this.progress == playStatus.progress)) {
            return false;
        }
        if (!(this.playState == playStatus.playState)) {
            return false;
        }
        if (!(this.isPausedByUser == playStatus.isPausedByUser)) {
            return false;
        }
        if (!(this.isStop == playStatus.isStop)) {
            return false;
        }
        if (!(this.isMute == playStatus.isMute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 at each step, with the
        // playState step going through MapFactory.hashCombine; because it reads the same five
        // fields that equals compares, equal objects get equal hashes.
        return Boolean.hashCode(this.isMute) + (Boolean.hashCode(this.isStop) + (Boolean.hashCode(this.isPausedByUser) + MapFactory.hashCombine(this.playState, Long.hashCode(this.progress) * 31, 31)) * 31) * 31;
    }

    @Override
    public final String toString() {
        long progress = this.progress;
        int playState = this.playState;
        boolean isPausedByUser = this.isPausedByUser;
        boolean isStop = this.isStop;
        boolean isMute = this.isMute;
        return "PlayStatus(progress=" + progress + ", playState=" + playState + ", isPausedByUser=" + isPausedByUser + ", isStop=" + isStop + ", isMute=" + isMute + ")";
    }
}
