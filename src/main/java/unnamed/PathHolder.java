package unnamed;

public abstract class PathHolder extends AbstractCapabilities {
    public String pathName;
    public int flags;
    public PathCommand[] pathData;
    public int fillType;

    public PathHolder() {
        this.pathData = null;
        this.fillType = 0;
    }

    /**
     * Path data goes through clonePathData instead of taking the source array reference.
     */
    public PathHolder(PathHolder copy) {
        this.pathData = null;
        this.fillType = 0;
        this.pathName = copy.pathName;
        this.flags = copy.flags;
        this.pathData = AwarenessInstallChecker.clonePathData(copy.pathData);
    }

    /**
     * Unequal data, by equalsPathData, gets a fresh clone. Equal data is assigned into the
     * existing array in place.
     */
    public void setPathData(PathCommand[] pathData) {
        if (!AwarenessInstallChecker.equalsPathData(this.pathData, pathData)) {
            this.pathData = AwarenessInstallChecker.clonePathData(pathData);
        } else {
            AwarenessInstallChecker.assignPathData(this.pathData, pathData);
        }
    }

    public String getPathName() {
        return this.pathName;
    }

    public PathCommand[] getPathData() {
        return this.pathData;
    }
}
