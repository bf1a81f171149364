package com.hihonor.intellianalytics.unifiedaccess.access;

import java.io.File;
import java.util.List;

/**
 * Stand-in for the unified-access SDK (the maker's cloud authentication and access service, not available): called members only.
 * An upload of files on disk with their metadata text.
 */
public class IntelliAccessFileRequest {
    private final List<File> files;
    private final String metaData;

    public IntelliAccessFileRequest(List<File> files, String metaData) {
        this.files = files;
        this.metaData = metaData;
    }

    public List<File> getFiles() {
        return files;
    }

    public String getMetaData() {
        return metaData;
    }
}
