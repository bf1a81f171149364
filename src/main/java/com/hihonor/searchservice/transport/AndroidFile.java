package com.hihonor.searchservice.transport;

import com.hihonor.smartsearch.dev.index.IFile;

/**
 * A local file value of an indexed document; unless access is set, the kit sends it to the
 * search service under its unique name before the document is written.
 */
public class AndroidFile implements IFile {
    private final String filePath;
    private final String uniqueFileName;
    private final boolean access;

    public AndroidFile(String filePath, String uniqueFileName, boolean access) {
        this.filePath = filePath;
        this.uniqueFileName = uniqueFileName;
        this.access = access;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public String getUniqueFileName() {
        return uniqueFileName;
    }

    @Override
    public boolean isAccess() {
        return access;
    }
}
