package unnamed;

import androidx.core.graphics.PathParser;

public abstract class PathHolder extends AbstractCapabilities {
    public String pathName;
    public int flags;
    public PathParser.PathDataNode[] pathData;
    public int fillType;

    public PathHolder() {
        this.pathData = null;
        this.fillType = 0;
    }

    /**
     * Path data goes through PathParser.deepCopyNodes instead of taking the source array reference.
     */
    public PathHolder(PathHolder copy) {
        this.pathData = null;
        this.fillType = 0;
        this.pathName = copy.pathName;
        this.flags = copy.flags;
        this.pathData = PathParser.deepCopyNodes(copy.pathData);
    }

    /**
     * Data that PathParser.canMorph rejects gets a fresh copy. Morphable data is assigned into the
     * existing array in place.
     */
    public void setPathData(PathParser.PathDataNode[] pathData) {
        if (!PathParser.canMorph(this.pathData, pathData)) {
            this.pathData = PathParser.deepCopyNodes(pathData);
        } else {
            PathParser.updateNodes(this.pathData, pathData);
        }
    }

    public String getPathName() {
        return this.pathName;
    }

    public PathParser.PathDataNode[] getPathData() {
        return this.pathData;
    }
}
