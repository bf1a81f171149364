// Stand-in for the device maker's framework extension KvDatabase (com.hihonor.android.*, on the device only), which no registry serves: a key-value database kept as one file per key in the folder at the given path.
package com.hihonor.android.kvdb;

import java.io.File;
import java.io.IOException;

public class KvDatabase {
    private final File folder;
    private boolean open;

    public KvDatabase(String path) {
        this.folder = new File(path);
    }

    /** keyType names the key class (LongKvDatabase passes Long); keys are longs here either way. */
    public KvDatabase(String path, Class<?> keyType) {
        this(path);
    }

    public void open() {
        open = folder.isDirectory() || folder.mkdirs();
    }

    public void close() {
        open = false;
    }

    public KvData get(long key) throws IOException {
        if (!open) {
            throw new IOException("database not open: " + folder);
        }
        File file = new File(folder, Long.toString(key));
        if (!file.isFile()) {
            return null;
        }
        return new KvData(java.nio.file.Files.readAllBytes(file.toPath()));
    }

    public void put(long key, KvData data) throws IOException {
        if (!open) {
            throw new IOException("database not open: " + folder);
        }
        java.nio.file.Files.write(new File(folder, Long.toString(key)).toPath(), data.toBytes());
    }
}
