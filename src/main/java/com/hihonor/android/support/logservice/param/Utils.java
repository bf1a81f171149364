/*
 * Splits a file into numbered parts no larger than partSizeLimit bytes and returns the part paths
 * in order. splitFileBySize counts the parts, chooses the output folder, then fills each part
 * through readWrite in 8192-byte chunks plus a final shorter chunk. When no split is needed, the
 * list holds only the original file's path.
 */
package com.hihonor.android.support.logservice.param;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Utils {
    private static final String TAG = "LogUpload.Utils";

    /**
     * Appended to each part's base path: part 0 gets ".000", part 12 gets ".012"; an index above
     * 999 gets four digits.
     */
    public static final String PATCH_FILE_SUFFIX = ".%03d";

    private static void readWrite(
            FileInputStream in, BufferedOutputStream bos, long readSize, byte[] buf)
            throws IOException {
        int realSize;

        // Issues one read of up to readSize bytes and writes exactly the count that read returned,
        // or nothing if the stream is at its end.
        realSize = in.read(buf, 0, (int) readSize);
        if (realSize != -1) {
            bos.write(buf, 0, realSize);
        }
    }

    /**
     * 将文件按大小进行切割
     *
     * @param file 需要切割的文件
     * @param partSizeLimit 切割文件的大小
     * @param keepDir 切割文件存放的目录
     */
    public static List<String> splitFileBySize(File file, long partSizeLimit, String keepDir) {
        BufferedOutputStream bos = null;
        int splitSize,
                partIdx;
        long remainder;
        List<String> files = new ArrayList<>(10);
        long originSize = file.length();
        // A zero or negative limit, or one larger than the file, means no split. A limit equal to
        // the file size passes this check but leads to one part below.
        if (0 >= partSizeLimit || partSizeLimit > originSize) {
            files.add(file.getPath());
            return files;
        }

        // Example: a 20000-byte file with limit 8192 gives 2 full parts and remainder 3616, so
        // splitSize becomes 3.
        splitSize = (int) (originSize / partSizeLimit);
        remainder = originSize % partSizeLimit;
        if (remainder > 0) {
            splitSize++;
        }

        // Catches the case where the limit equals the file size, which yields a single part.
        if (splitSize <= 1) {
            files.add(file.getPath());
            return files;
        }

        String destFolder;
        File keepDirFile = new File(keepDir);
        if (!keepDirFile.exists()) {
            // Parts go into keepDir when it exists or this call creates it. Otherwise the parts sit
            // beside the original file, named after it.
            if (keepDirFile.mkdir()) {
                destFolder = keepDirFile.getPath() + File.separator + file.getName();
            } else {
                destFolder = file.getPath();
            }
        } else {
            destFolder = keepDirFile.getPath() + File.separator + file.getName();
        }

        FileInputStream fis = null;
        byte[] buf = new byte[8192];
        try {
            long dataPerSplit;
            fis = new FileInputStream(file);

            dataPerSplit = partSizeLimit;
            for (partIdx = 0; partIdx < splitSize; partIdx++) {
                String curSplitFilePath = destFolder + String.format(PATCH_FILE_SUFFIX, partIdx);
                files.add(curSplitFilePath);
                bos = new BufferedOutputStream(new FileOutputStream(curSplitFilePath));
                // Only the last part shrinks to the remainder; in the example, part 2 gets 3616
                // bytes.
                if (partIdx == (splitSize - 1) && (remainder > 0)) {
                    dataPerSplit = remainder;
                }

                long loopCnt;
                long readSize;
                // With a 20000-byte part, this does two 8192-byte copies, then one 3616-byte copy;
                // a part of 8192 bytes or fewer takes the single copy below.
                if (dataPerSplit > 8192) {
                    loopCnt = dataPerSplit / 8192;
                    readSize = dataPerSplit % 8192;
                    for (int i = 0; i < loopCnt; i++) {
                        readWrite(fis, bos, 8192, buf);
                    }

                    if (readSize > 0) {
                        readWrite(fis, bos, readSize, buf);
                    }
                } else {
                    readWrite(fis, bos, dataPerSplit, buf);
                }

                bos.flush();
                bos.close();
                // Cleared so the finally block closes only a stream left open by a failure.
                bos = null;
            }
        } catch (IOException ex) {
            // The list returned after a failure still holds every path added so far, including the
            // part being written when the error occurred.
            System.out.println("IOException:" + ex.getMessage());
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ex) {
                    System.out.println("IOException:" + ex.getMessage());
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ex) {
                    System.out.println("IOException:" + ex.getMessage());
                }
            }
        }
        return files;
    }
}
