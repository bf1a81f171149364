/*
 * Declares a file-backed cache with a main file, a temp file, and asynchronous load, save and
 * store operations that return ListenableFuture results.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

import ads_mobile_sdk.EmptyValues;

public interface FileCache {
    File getFile();

    ListenableFuture getCacheFuture();

    File getTempFile();

    ListenableFuture loadAsync();

    ListenableFuture loadAsyncFor(EmptyValues emptyValues);

    ListenableFuture saveAsync(byte[] data);

    ListenableFuture storeAsync(byte[] data);
}
