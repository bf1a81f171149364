/*
 * Properties subclass that loads from files, classpath resources or strings and writes back to
 * files. It pairs an in-process ReentrantReadWriteLock per name from the static PROP_LOCK map with
 * an OS-level FileLock taken in innerFromFile and innerStore. Calls of fromFile, commit and store
 * with the same path string share one map lock. Load and store failures are logged and swallowed,
 * leaving an empty or partly filled result.
 */
package com.hihonor.smartsearch.dev.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.TagLogger;

/**
 * PropertiesEx
 *
 */
public class PropertiesEx extends Properties {
    private static final String TAG = "PropertiesEx";
    /**
     * Shared by all threads. Since every create method builds a new ReentrantReadWriteLock, which
     * factory supplies a key's lock matters only on first use. This class never removes entries.
     */
    private static final ConcurrentHashMap<String, ReadWriteLock> PROP_LOCK = new ConcurrentHashMap<>();

    /**
     * fromFile
     *
     * @param file file
     * @return PropertiesEx
     */
    public static PropertiesEx fromFile(File file) {
        // Obtaining read and write locks
        ReadWriteLock lock = PROP_LOCK.computeIfAbsent(file.getPath(), PropertiesEx::createFileLock);
        // Takes the write lock, not the read lock, so fromFile reads exclude one another as well
        // as commit and store on the same path string.
        try (LockHolder onceLock = new LockHolder(lock.writeLock())) {
            return innerFromFile(file);
        }
    }

    /**
     * fromFile
     *
     * @param filePath filePath
     * @return PropertiesEx
     */
    public static PropertiesEx fromFile(String filePath) {
        return fromFile(new File(filePath));
    }

    private static ReadWriteLock createResourceLock(String key) {
        return new ReentrantReadWriteLock();
    }

    private static ReadWriteLock createFileLock(String key) {
        return new ReentrantReadWriteLock();
    }

    private static ReadWriteLock createStoreLock(String key) {
        return new ReentrantReadWriteLock();
    }

    private static ReadWriteLock createCommitLock(String key) {
        return new ReentrantReadWriteLock();
    }

    /**
     * lock For Resource
     *
     * @param name String name
     * @return ReadWriteLock.
     */
    public static ReadWriteLock lockForResource(String name) {
        // Returns a fresh lock on each call, not the one stored in PROP_LOCK, so two callers get
        // different locks. The same holds for lockForFile, lockForStore and lockForCommit.
        return createResourceLock(name);
    }

    /**
     * lock For File
     *
     * @param name String name
     * @return ReadWriteLock
     */
    public static ReadWriteLock lockForFile(String name) {
        return createFileLock(name);
    }

    /**
     * lock For Store
     *
     * @param name String name
     * @return ReadWriteLock
     */
    public static ReadWriteLock lockForStore(String name) {
        return createStoreLock(name);
    }

    /**
     * lock For Commit
     *
     * @param name String name
     * @return ReadWriteLock
     */
    public static ReadWriteLock lockForCommit(String name) {
        return createCommitLock(name);
    }

    /**
     * fromResource
     *
     * @param resourceName String resourceName
     * @return PropertiesEx
     */
    public static PropertiesEx fromResource(String resourceName) {
        ReadWriteLock lock = PROP_LOCK.computeIfAbsent(resourceName, PropertiesEx::lockForResource);
        try (LockHolder onceLock = new LockHolder(lock.readLock())) {
            PropertiesEx properties = new PropertiesEx();
            try (BufferedReader propBufRead =
                         new BufferedReader(new InputStreamReader(PropertiesEx.class.getResourceAsStream(resourceName)))
            ) {
                // If the resource is absent, getResourceAsStream returns null and the
                // InputStreamReader constructor throws. The catch logs this, and an empty
                // PropertiesEx is returned.
                properties.load(propBufRead);
            } catch (Exception e) {
                TagLogger.logInfo(TAG, "load %s error:%s", resourceName, e.getMessage());
            }
            return properties;
        }
    }

    /**
     * fromString
     *
     * @param propStr String propStr
     * @return Properties
     */
    public static Properties fromString(String propStr) {
        Properties properties = new Properties();
        try {
            properties.load(new StringReader(propStr));
        } catch (IOException e) {
            TagLogger.logInfo(TAG, "fromString load %s error:%s", propStr, e.getMessage());
        }
        return properties;
    }

    // File lock
    private static PropertiesEx innerFromFile(File file) {
        PropertiesEx properties = new PropertiesEx();
        // The shared lock (third argument true) over the whole range admits other readers at once
        // but waits on an exclusive lock from innerStore in another process. Try-with-resources
        // releases it first, in reverse declaration order.
        try (
                RandomAccessFile randomAccessFile = new RandomAccessFile(file.getPath(), "r");
                FileInputStream propInStream = new FileInputStream(randomAccessFile.getFD());
                BufferedReader propBufRead = new BufferedReader(new InputStreamReader(propInStream));
                // Add a read lock
                FileChannel channel = randomAccessFile.getChannel();
                FileLock lock = channel.lock(0, Long.MAX_VALUE, true)
        ) {
            // The FileInputStream shares the RandomAccessFile's descriptor and position, so
            // seeking to 0 makes the reader start at the beginning of the file.
            randomAccessFile.seek(0);
            properties.load(propBufRead);
        } catch (Exception e) {
            TagLogger.logInfo(TAG, "innerFromFile path:%s, %s:%s", file.getPath(), e.getClass().getName(), e.getMessage());
        }
        return properties;
    }

    // File lock
    private void innerStore(PropertiesEx properties, String path) {
        // "rw" mode creates the file if it is absent. channel.lock() takes an exclusive lock over
        // the file and blocks until other holders release theirs.
        try (
                RandomAccessFile randomAccessFile = new RandomAccessFile(path, "rw");
                FileOutputStream propOutStream = new FileOutputStream(randomAccessFile.getFD());
                // Add a write lock
                FileChannel channel = randomAccessFile.getChannel();
                FileLock lock = channel.lock()
        ) {
            // Truncating first stops shorter new content from leaving the old file's tail behind.
            // A null properties argument leaves the file empty.
            randomAccessFile.setLength(0);
            randomAccessFile.seek(0);
            if (properties != null) {
                properties.store(propOutStream, null);
            }
        } catch (Exception e) {
            TagLogger.logInfo(TAG, "innerStore path:%s, %s:%s", path, e.getClass().getName(), e.getMessage());
        }
    }

    public void commit(String filePath) {
        // obtain the write lock
        ReadWriteLock lock = PROP_LOCK.computeIfAbsent(filePath, PropertiesEx::lockForCommit);
        try (LockHolder onceLock = new LockHolder(lock.writeLock())) {
            // Reads the file as it stands, overlays this object's entries, then removes every
            // string key this object lacks. Example: with file {a=1, b=2} and this {a=9, c=3},
            // putAll gives {a=9, b=2, c=3}, the loop drops b, and {a=9, c=3} is written.
            PropertiesEx mergeProp = innerFromFile(new File(filePath));
            mergeProp.putAll(this);

            Set<String> allKeys =  mergeProp.stringPropertyNames();
            for (String key : allKeys){
                if(!this.containsKey(key)){
                    mergeProp.remove(key);
                }
            }
            // file lock
            innerStore(mergeProp, filePath);
        }
    }

    public void store(String filePath) {
        // obtain the write lock
        ReadWriteLock lock = PROP_LOCK.computeIfAbsent(filePath, PropertiesEx::lockForStore);
        try (LockHolder onceLock = new LockHolder(lock.writeLock())) {
            innerStore(this, filePath);
        }
    }
}
