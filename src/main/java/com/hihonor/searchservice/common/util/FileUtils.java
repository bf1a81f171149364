package com.hihonor.searchservice.common.util;

import com.hihonor.smartsearch.dev.util.TextUtils;
import com.hihonor.smartsearch.dev.util.FilePathUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;

import unnamed.TagLogger;

/**
 * The tool class of filepath.
 *
 */

public final class FileUtils {
    public static final String EXCEL = "excel";
    public static final String WORD = "word";
    public static final String PDF = "pdf";
    public static final String PPT = "ppt";
    public static final String TXT = "txt";
    private static final String TAG = "FileUtils";
    private static final String MEDIA_ROOT_PATH = "/data/media/";
    private static final String STORAGE_ROOT_PATH = "/storage/emulated/";
    /**
     * ALLOWED_PDF and ALLOWED_TXT are single-entry sets so every format check can use contains.
     */
    public static final Set<String> ALLOWED_PDF = new HashSet<>(Arrays.asList
            (PDF));
    public static final Set<String> ALLOWED_TXT = new HashSet<>(Arrays.asList
           (TXT));
    /**
     * Archives count only in isSupportParseContent and have no public check of their own.
     */
    private static final Set<String> ALLOWED_ARCHIVE_FORMAT_SET = new
            HashSet<>(Arrays.asList("rar", "zip", "7z"));
    public static final Set<String> ALLOWED_WORD_FORMAT_SET = new
            HashSet<>(Arrays.asList("doc", "docx"));
    public static final Set<String> ALLOWED_EXCEL_FORMAT_SET = new
            HashSet<>(Arrays.asList("xls", "xlsx"));
    public static final Set<String> ALLOWED_PPT_FORMAT_SET = new
            HashSet<>(Arrays.asList("ppt", "pptx"));
    public static final Set<String> ALLOWED_IMAGE_FORMAT_SET =
            new HashSet<>(Arrays.asList("png", "jpeg", "jpg", "bmp", "tif",
                    "webp", "jfif"));
    public static final Set<String> ALLOWED_VIDEO_FORMAT_SET =
            new HashSet<>(Arrays.asList("mp4", "mkv", "avi", "wmv",
                    "mov"));
    public static final Set<String> ALLOWED_AUDIO_FORMAT_SET =
            new HashSet<>(Arrays.asList("mp3", "m4a", "wma", "wav",
                    "flac"));

    /**
     * close closeable
     *
     * @param closeable Closeable
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            TagLogger.logInfo(TAG, "Failed to close closeable");
        }
    }

    /**
     * Obtain the file instance by path.
     *
     * @param path path
     * @return Optional<File>
     */
    public static Optional<File> getFile(String path) {
        return getFile(path, null);
    }

    /**
     * Obtain the file instance by path with child string.
     *
     * @param path  path
     * @param child child
     * @return Optional<File>
     */
    public static Optional<File> getFile(String path, String child) {
        if (TextUtils.isEmpty(path)) {
            TagLogger.logDebug(TAG, "file path is null");
            return Optional.empty();
        }
        File file = null;
        // Canonicalizing resolves "." and ".." and symbolic links, so two spellings of one path
        // give equal Files.
        try {
            if (TextUtils.isEmpty(child)) {
                file = new File(path).getCanonicalFile();
            } else {
                file = new File(path, child).getCanonicalFile();
            }
        } catch (IOException e) {
            TagLogger.logInfo(TAG, "getFile IOException: %s", e.getMessage());
        }
        // An IOException leaves file null, so the caller gets an empty Optional, the same as for
        // an empty path.
        return Optional.ofNullable(file);
    }

    /**
     * closeQuietly io stream and handle io exception
     *
     * @param closeables closeable io stream
     */
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (IOException e) {
                TagLogger.logInfo(TAG, "Failed to close closeable");
            }
        }
    }

    /**
     * copy input stream to output stream
     *
     * @param inputStream inputStream to be read
     * @param output      outputStream to be written
     * @return A long value of the number of bytes being copied.
     */
    public static long copy(InputStream inputStream, OutputStream output) {
        // On an IOException the bytes already copied are still counted and returned; there is no
        // other failure signal.
        long count = 0;
        try {
            byte[] buffer = new byte[1024 * 4];
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, n);
                count += n;
            }
        } catch (IOException e) {
            TagLogger.logInfo(TAG, e.getMessage());
        } finally {
            // Both streams are always closed, even after success, so callers must not use either
            // one afterwards.
            try {
                // inputStream.close() still runs if closing output throws.
                try {
                    output.close();
                } finally {
                    inputStream.close();
                }
            } catch (IOException e) {
                TagLogger.logInfo(TAG, e.getMessage());
            }
        }
        return count;
    }

    /**
     * Create directory by filepath.
     *
     * @param filePath filePath
     * @return boolean
     */
    public static boolean createDir(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            TagLogger.logWarning(TAG, "dirPath is empty");
            return false;
        }
        File dir = new File(filePath);
        // An existing path returns true even when it is a plain file.
        if (!dir.exists() && !dir.mkdirs()) {
            TagLogger.logWarning(TAG, "mkdirs fail");
            return false;
        }
        return true;
    }

    /**
     * createFile
     *
     * @param file file
     * @return boolean
     */
    public static boolean createFile(File file) {
        if (file == null) {
            TagLogger.logWarning(TAG, "file is null in createFile");
            return false;
        }
        File parentFile = file.getParentFile();
        // A relative name with no parent part gives null and is reported as a failure.
        if (parentFile == null) {
            return false;
        }
        if (!parentFile.exists() && !parentFile.mkdirs()) {
            TagLogger.logWarning(TAG, "mkdirs fail");
            return false;
        }
        try {
            boolean newFile = file.createNewFile();
            // createNewFile returns false when the file already exists, so this also fails for an
            // existing file.
            if (!newFile) {
                TagLogger.logWarning(TAG, "createNewFile() fail");
                return false;
            }
        } catch (IOException e) {
            TagLogger.logWarning(TAG, "create file exception");
            return false;
        }
        return true;
    }

    /**
     * Obtain the directory name through filePath.
     *
     * @param filePath  filePath
     * @return String
     */
    public static String getDir(String filePath) {
        // A path with no '/' makes lastIndexOf -1 and substring throws
        // StringIndexOutOfBoundsException; "/a/b.txt" gives "/a".
        return filePath.substring(0, filePath.lastIndexOf("/"));
    }

    /**
     * Obtain the filename through filePath.
     *
     * @param filePath filePath
     * @return String
     */
    public static String getFileName(String filePath) {
        // Unlike getFileSimpleName, a path with no '/' gives "" here instead of the whole path.
        int index = filePath.lastIndexOf('/');
        if (index >= 0) {
            return filePath.substring(index + 1);
        }
        TagLogger.logWarning(TAG, "fileName is empty");
        return "";
    }

    /**
     * Obtain the simple filename through filePath.
     *
     * @param filePath filePath
     * @return String
     */
    public static String getFileSimpleName(String filePath) {
        // lastIndexOf gives -1 when there is no '/', so the whole string comes back.
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }

    /**
     * Obtain the filetype through filePath.
     *
     * @param filePath filePath
     * @return String
     */
    public static String getFileType(String filePath) {
        // The extension is taken from the canonical path, so a symbolic link reports its target's
        // type. "/x/A.PDF" gives "pdf".
        String canonicalPath;
        try {
            Optional<File> fileOpt = getFile(filePath);
            if (!fileOpt.isPresent()) {
                TagLogger.logInfo(TAG, "fileOpt not exit");
                return "";
            }
            canonicalPath = fileOpt.get().getCanonicalPath();
        } catch (IOException e) {
            TagLogger.logInfo(TAG, "getFileType has Exception: %s.",
                    e.getMessage());
            return "";
        }
        int index = canonicalPath.lastIndexOf('.');
        // "README" gives "". A dot in a folder name, as in "/a.b/c", gives "".
        if (index == -1 || index < canonicalPath.lastIndexOf(File.separatorChar)) {
            return "";
        }
        return canonicalPath.substring(index + 1).toLowerCase(Locale.ENGLISH);
    }

    /**
     * Check whether the file path is supported audio.
     *
     * @param filePath file path
     * @return boolean
     */
    public static boolean isSupportForAudio(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        // These checks use FilePathUtils.getFileType, not this class's getFileType.
        String suffix = FilePathUtils.getFileType(filePath);
        return ALLOWED_AUDIO_FORMAT_SET.contains(suffix);
    }

    /**
     * Check whether the file path is supported image.
     *
     * @param filePath file path
     * @return boolean
     */
    public static boolean isSupportForImage(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        String suffix = FilePathUtils.getFileType(filePath);
        return ALLOWED_IMAGE_FORMAT_SET.contains(suffix);
    }

    /**
     * Check whether the type name is supported pdf.
     *
     * @param filePath file path
     * @return boolean
     */
    public static boolean isSupportForPDF(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        String suffix = FilePathUtils.getFileType(filePath);
        return ALLOWED_PDF.contains(suffix);
    }

    /**
     * Check whether the type name is supported video.
     *
     * @param filePath file path
     * @return boolean
     */
    public static boolean isSupportForVideo(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        String suffix = FilePathUtils.getFileType(filePath);
        return ALLOWED_VIDEO_FORMAT_SET.contains(suffix);
    }

    /**
     * True when the suffix is in the archive, text, Word, Excel, PowerPoint or PDF set. Images,
     * audio and video are not parsed.
     */
    public static boolean isSupportParseContent(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        String suffix = FilePathUtils.getFileType(filePath);
        if (ALLOWED_ARCHIVE_FORMAT_SET.contains(suffix)
                || ALLOWED_TXT.contains(suffix)
                || ALLOWED_WORD_FORMAT_SET.contains(suffix)
                || ALLOWED_EXCEL_FORMAT_SET.contains(suffix)
                || ALLOWED_PPT_FORMAT_SET.contains(suffix)
                || ALLOWED_PDF.contains(suffix)) {
            return true;
        }
        return false;
    }

    /**
     * Replace the filePath.
     *
     * @param filePath filePath
     * @return String
     */
    public static String resetPath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return filePath;
        }
        // replaceFirst treats its first argument as a regular expression; this prefix has no
        // special characters, so it matches literally. "/storage/emulated/0/a" becomes
        // "/data/media/0/a".
        if (filePath.startsWith(STORAGE_ROOT_PATH)) {
            return filePath.replaceFirst(STORAGE_ROOT_PATH, MEDIA_ROOT_PATH);
        }
        return filePath;
    }

    /**
     * Replace the filePath.
     *
     * @param filePath filePath
     * @return String
     */
    public static String resetPath2(String filePath) {
        // Inverse of resetPath: "/data/media/0/a" becomes "/storage/emulated/0/a".
        if (TextUtils.isEmpty(filePath)) {
            return filePath;
        }
        if (filePath.startsWith(MEDIA_ROOT_PATH)) {
            return filePath.replaceFirst(MEDIA_ROOT_PATH, STORAGE_ROOT_PATH);
        }
        return filePath;
    }

    /**
     * write string to file, replacing any existing content
     *
     * @param data     string content
     * @param filePath file path
     */
    public static void writeString(String data, String filePath) {
        // Empty data writes nothing, so an existing file keeps its old content.
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(filePath)) {
            TagLogger.logWarning(TAG, "params is invalid");
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            if (!createFile(file)) {
                TagLogger.logWarning(TAG, "create file fail");
                return;
            }
        }
        // FileOutputStream without append truncates the file, so old content is replaced.
        try (FileOutputStream stream = new FileOutputStream(file);
             FileChannel channel = stream.getChannel()) {
            int sizePer = 4096;
            ByteBuffer buffer = ByteBuffer.allocate(sizePer);
            byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
            int offset = 0;
            while (offset < bytes.length) {
                // Each chunk is at most 4096 bytes. For 5000 bytes the chunks are 4096 then 904;
                // offset then goes past the length and the loop ends.
                int len = (bytes.length - offset > sizePer) ? sizePer :
                        bytes.length - offset;
                buffer.clear();
                buffer.put(bytes, offset, len);
                buffer.flip();
                // The result of write is not checked; a partial write leaves bytes unwritten.
                channel.write(buffer);
                offset += sizePer;
            }
        } catch (IOException exception) {
            TagLogger.logInfo(TAG, "writeDataToFile exception.");
        }
    }
}
