/*
 * Computes a file's digest as a lowercase hex string. messageDigest streams the file through a
 * MessageDigest of the named algorithm in 2048-byte chunks, then hands the raw digest bytes to
 * byteArray2String. Errors are printed and turn into a null result.
 */
package com.hihonor.android.support.logservice.param;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    /**
     * 将字节数组转换成字符串
     *
     * @param byteArray 字节数组
     * @return 字节对应的字符串
     */
    public static String byteArray2String(byte[] byteArray) {
        // Null input gives null; an empty array gives an empty string.
        if (byteArray == null) {
            return null;
        }

        StringBuffer strBuffer = new StringBuffer();

        for (int i = 0; i < byteArray.length; i++) {
            // Adding 0x100 always yields three hex digits, and substring(1) drops the leading 1 so
            // small bytes keep their zero: 0x0A becomes 266, "10a", then "0a"; byte -1 masks to
            // 255, becomes 511, "1ff", then "ff".
            strBuffer.append(Integer.toHexString((byteArray[i] & 0x0ff) + 0x100).substring(1));
        }

        return strBuffer.toString();
    }

    /**
     * 文件计算摘要
     *
     * @param file 需要计算摘要的文件
     * @param algorithm 使用的算法
     * @return 文件摘要字符串，全小写
     */
    public static String messageDigest(File file, String algorithm) {
        // A null or missing file returns null before any stream is opened.
        if (file == null || !file.exists()) {
            System.out.println("file not exist");
            return null;
        }

        int count;
        FileInputStream in = null;
        MessageDigest digest;
        String md5Code = null;
        try {
            in = new FileInputStream(file);
            byte buf[] = new byte[2048];
            // An unknown algorithm name throws NoSuchAlgorithmException, which is caught below, so
            // the method returns null.
            digest = MessageDigest.getInstance(algorithm);
            while ((count = in.read(buf)) != -1) {
                digest.update(buf, 0, count);
            }

            md5Code = byteArray2String(digest.digest());
        } catch (NoSuchAlgorithmException nsaex) {
            System.out.println(nsaex.getMessage());
        } catch (FileNotFoundException fnfex) {
            System.out.println(fnfex.getMessage());
        } catch (IOException ioex) {
            System.out.println(ioex.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ioex) {
                    System.out.println("IOException " + ioex.getMessage());
                }
            }
        }
        // md5Code is assigned only after the whole file has been read, so any caught exception
        // leaves it null.
        return md5Code;
    }
}
