/*
 * Builds a fingerprint string for a file, with the kind chosen by its path. Image files get a real
 * MD5 of their bytes, read in chunks through a pooled ByteReader and turned into lowercase hex by
 * bytesToString. Office and PDF files and all other files get "canonicalPath-lastModified", and
 * office files gain an "-office" suffix when PLATFORM is android. PLATFORM is worked out once,
 * when the class loads. Failures are logged and give null or an empty string instead of throwing.
 */
package com.hihonor.searchservice.common.util;

import com.hihonor.smartsearch.dev.util.TextUtils;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import unnamed.TagLogger;
import unnamed.StringFormat;
import unnamed.AppLog2;

public class HashUtil {
    /**
     * FileChannel.read returns -1 at end of stream, so getMd5WithByte reads until it sees this
     * value.
     */
    private static final int INITIAL_LENGTH = -1;

    private static final String ALG_MD5 = "MD5";

    private static final String TAG = "HashUtil";

    /**
     * Masks an int down to its low four bits, which is one hex digit.
     */
    private static final int BYTE_OFFER = 0x0F;

    private static final int HEX_DIGITS_RIGHT_MOVE_FOUR = 4;

    private static final int DATA_LENGTH_TWICE = 2;

    /**
     * Set once at class initialisation, so getPlatform's property reads and debug log happen a
     * single time.
     */
    private static final String PLATFORM = getPlatform();

    /**
     * Converts a byte array to a lowercase hex string.
     *
     * @param b Byte array
     * @return Return byte array toString
     */
    public static String bytesToString(byte[] b) {
        char[] hexDigits =
                {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b','c', 'd', 'e', 'f'};

        // Each byte becomes two hex characters. For example, byte 0xA5 (-91) widens to 0xFFFFFFA5;
        // >>> 4 and & 0x0F give 0xA, so 'a', and & 0x0F alone gives 5, so "a5".
        char[] charArray = new char[b.length * DATA_LENGTH_TWICE];
        for (int i = 0; i < b.length; i++) {
            int bt = b[i];
            charArray[i * DATA_LENGTH_TWICE] = hexDigits[(bt >>> HEX_DIGITS_RIGHT_MOVE_FOUR)
                    & BYTE_OFFER];
            charArray[i * DATA_LENGTH_TWICE + 1] = hexDigits[bt & BYTE_OFFER];
        }
        return new String(charArray);
    }

    /**
     * Get file md5 string
     *
     * @param file file
     *
     * @return file md5string
     */
    public static String getMd5(File file) {
        String md5;
        try {
            // is Picture, use byte to check
            if (HashUtil.isPicture(file.getCanonicalPath())) {
                md5 = HashUtil.getMd5WithByte(file);
            } else if (isOffice(file.getCanonicalPath())) {
                // office files use path as file md5
                md5 = HashUtil.getWPSMd5WithPath(file);
            } else {
                md5 = HashUtil.getMd5WithPath(file);
            }
        } catch (IOException e) {
            // An IOException from getCanonicalPath gives "", not null.
            TagLogger.logInfo(TAG, "getCanonicalPath error");
            md5 = "";
        }
        return md5;
    }

    /**
     * get message digest
     *
     * @return {@link MessageDigest}
     * @throws NoSuchAlgorithmException if no such algorithm message digest
     */
    public static MessageDigest getMd5Digest() throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(ALG_MD5);
    }

    /**
     * Obtain the md5 by message digest.
     *
     * @param file file
     * @return String
     */
    public static String getMd5WithByte(File file) {
        // A null file gives null here, while getMd5WithPath gives "".
        if (file == null) {
            return null;
        }
        MessageDigest mMessageDigest;
        FileInputStream fis = null;
        FileChannel ch = null;
        String result = null;
        try {
            mMessageDigest = getMd5Digest();
            fis = new FileInputStream(file);
            ch = fis.getChannel();
            int readCount;
            // One buffer is reused for every chunk; read clears it first, and only the readCount
            // bytes just read are fed to the digest.
            ByteReader byteReader = ByteReader.obtain();
            while ((readCount = byteReader.read(ch)) != INITIAL_LENGTH) {
                mMessageDigest.update(byteReader.buffer(), 0, readCount);
            }
            byteReader.recycle();
            result = bytesToString(mMessageDigest.digest());
        } catch (NoSuchAlgorithmException | IOException exception) {
            // On any failure result stays null.
            TagLogger.logInfo(TAG, "getMd5 exp");
        } finally {
            // The channel is closed before the stream it came from.
            quitSafely(ch);
            quitSafely(fis);
        }
        return result;
    }

    /**
     * Obtain the md5 by message digest.
     *
     * @param file file
     * @return String
     */
    public static String getMd5WithPath(File file) {
        if (file == null) {
            TagLogger.logInfo(TAG,
                    "file is null when MD5 encrypt,return empty "
                            + "text as MD5 code");
            return "";
        }
        String result;
        try {
            // Not a digest: for example "/x/a.txt-12345". File.lastModified gives 0 for a missing
            // file, so a string is still returned.
            result = file.getCanonicalPath() + "-" + file.lastModified();
        } catch (IOException e) {
            TagLogger.logInfo(TAG, "getCanonicalPath error when MD5 " +
                    "encrypt");
            result = "";
        }
        return result;
    }

    private static String getOfficeType(String path) {
        String type;
        // The suffix match is case-sensitive, so "A.DOCX" gives "". PDF counts as an office type
        // here.
        if (path.endsWith(".xls") || path.endsWith(".xlsx")) {
            type = FileUtils.EXCEL;
        } else if (path.endsWith(".doc") || path.endsWith(".docx")) {
            type = FileUtils.WORD;

        } else if (path.endsWith(".ppt") || path.endsWith(".pptx")) {
            type = FileUtils.PPT;

        } else if (path.endsWith(".pdf")) {
            type = FileUtils.PDF;

        } else {
            type = "";
        }
        return type;
    }

    /**
     * get the platform of current os：android, windows, linux or other
     *
     * @return platform os
     */
    public static String getPlatform() {
        String platform;
        String javaRuntimeName = System.getProperty("java.vm.name", "")
                .toLowerCase();
        // A VM name containing "dalvik" or "art" marks android; otherwise os.name decides between
        // windows, linux and other.
        if (javaRuntimeName.contains("dalvik") || javaRuntimeName.contains(
                "art")) {
            platform = "android";
        } else {
            String oeName = System.getProperty("os.name").toLowerCase();
            if (oeName.contains("windows")) {
                platform = "windows";
            } else if (oeName.contains("linux")) {
                platform = "linux";
            } else {
                platform = "other";
            }
        }
        TagLogger.logDebug(TAG, "Platform:%s", platform);
        return platform;
    }

    /**
     * WPS get md5WithPath, only special treatment for the Android platform
     *
     * @param file file
     * @return Single attachment md5
     */
    public static String getWPSMd5WithPath(File file) {
        String md5WithPath = HashUtil.getMd5WithPath(file);
        // An empty result is passed through unchanged, so the suffix is only added to a real path
        // key.
        if (!TextUtils.isEmpty(md5WithPath) && "android".equals(PLATFORM)) {
            return StringFormat.concat(md5WithPath, "-office");
        }
        return md5WithPath;
    }

    private static boolean isOffice(String path) {
        return !TextUtils.isEmpty(HashUtil.getOfficeType(path));
    }

    /**
     * Whether not the file is a picture.
     *
     * @param path path
     * @return boolean
     */
    public static boolean isPicture(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        FileType[] fileTypes = FileType.values();
        for (FileType fileType : fileTypes) {
            // The path is lowercased before the suffix test, so "IMG.PNG" matches ".png".
            if (path.toLowerCase(Locale.ROOT)
                    .endsWith(fileType.getFileType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * quit IO resource safely.
     */
    public static void quitSafely(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            Object[] args = {StringFormat.append(e, new StringBuilder
                    ("quitSafely "))};
            AppLog2.logError(TAG, args);
        }
    }

    /**
     * file type which support to get image md5 using byte.
     */
    public enum FileType {
        /**
         * This list, not FileUtils.ALLOWED_IMAGE_FORMAT_SET, decides which files get a byte
         * digest: gif is here, while tif and jfif are not.
         */
        JPG(".jpg"), JPG_L(".JPG"), JPEG(".jpeg"), PNP(".png"), PNP_L(
                ".png"), BMP(".bmp"), GIF(".gif"), WEBP(".webp");

        private String fileType;

        FileType(String fileType) {
            this.fileType = fileType;
        }

        public String getFileType() {
            return fileType;
        }
    }
}
