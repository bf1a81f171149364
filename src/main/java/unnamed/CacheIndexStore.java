/*
 * Persists a map of cached-content entries to one file through AtomicFile and rebuilds that map,
 * plus an id-to-key SparseArray, from it. save writes format version 2 and an encryption flag,
 * then an optional IV, the entry count, each entry's id, key and metadata, and finally a sum of
 * per-entry hashes. restore reads the same layout and checks that sum. The changed flag ties the
 * two together: listener calls set it, a completed save clears it, saveIfChanged skips writing
 * while it is clear, and restore requires it clear. A file with a read error, an unknown version,
 * a wrong sum or trailing bytes is deleted and both collections are emptied.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.util.SparseArray;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CacheIndexStore implements StateSerializer2 {
    public final boolean encrypted;
    public final Cipher cipher;
    public final SecretKeySpec keySpec;
    public final SecureRandom secureRandom;
    public final AtomicFile atomicFile;
    /**
     * Reused across saves by pointing it at each new AtomicFile output stream instead of
     * allocating a new wrapper.
     */
    public SwitchableOutputStream outputStream;
    /**
     * Set by setListener and attach, and by restore when a plain file was read while encryption is
     * wanted. Cleared only after a save completes.
     */
    public boolean changed;

    public CacheIndexStore(File file) {
        this.encrypted = false;
        this.cipher = null;
        this.keySpec = null;
        this.secureRandom = null;
        this.atomicFile = new AtomicFile(file, 1);
    }

    @Override
    public final void setListener(CachedContent cachedcontent) {
        this.changed = true;
    }

    @Override
    public final void attach(CachedContent cachedcontent, boolean z) {
        this.changed = true;
    }

    @Override
    public final void setPosition(long j) {
    }

    @Override
    public final void save(HashMap hashMap) throws IOException {
        Cipher cipher = this.cipher;
        AtomicFile atomicfile = this.atomicFile;
        DataOutputStream dataOutputStream = null;
        try {
            AtomicFileOutputStream outputStream = atomicfile.startWrite();
            SwitchableOutputStream switchableoutputstream = this.outputStream;
            if (switchableoutputstream == null) {
                this.outputStream = new SwitchableOutputStream(outputStream);
            } else {
                switchableoutputstream.reset(outputStream);
            }
            switchableoutputstream = this.outputStream;
            dataOutputStream = new DataOutputStream(switchableoutputstream);
            dataOutputStream.writeInt(2);
            boolean z = this.encrypted;
            dataOutputStream.writeInt(z ? 1 : 0);
            if (z) {
                // Each save writes a fresh random 16-byte IV in clear before the encrypted body.
                // Init mode 1 is Cipher.ENCRYPT_MODE. The flush pushes the clear header bytes out
                // before the stream is wrapped in the cipher.
                byte[] bArr = new byte[16];
                this.secureRandom.nextBytes(bArr);
                dataOutputStream.write(bArr);
                IvParameterSpec ivParameterSpec = new IvParameterSpec(bArr);
                try {
                    cipher.init(1, this.keySpec, ivParameterSpec);
                    dataOutputStream.flush();
                    dataOutputStream = new DataOutputStream(new CipherOutputStream(switchableoutputstream, cipher));
                } catch (InvalidAlgorithmParameterException | InvalidKeyException e) {
                    throw new IllegalStateException(e);
                }
            }
            dataOutputStream.writeInt(hashMap.size());
            Iterator iterator = hashMap.values().iterator();
            int i2 = 0;
            while (iterator.hasNext()) {
                CachedContent cachedcontent = (CachedContent) iterator.next();
                dataOutputStream.writeInt(cachedcontent.id);
                dataOutputStream.writeUTF(cachedcontent.key);
                UnlockTexts.writeMetadata(cachedcontent.upstream, dataOutputStream);
                // Hashes use format 2 to match the version just written, because restore
                // recomputes them with the version it reads.
                i2 += hashEntry(cachedcontent, 2);
            }
            dataOutputStream.writeInt(i2);
            // Finishing the write closes the stream and drops the backup copy.
            File backupFile = atomicfile.backupFile;
            switch (atomicfile.kind) {
                case 0:
                    dataOutputStream.close();
                    backupFile.delete();
                    break;
                default:
                    dataOutputStream.close();
                    backupFile.delete();
                    break;
            }
            // Reached only after a successful close. On any failure the stream is closed quietly,
            // the error propagates and changed stays set, so a later saveIfChanged tries again.
            this.changed = false;
        } catch (Throwable th) {
            ObjectEquality.closeQuietly(dataOutputStream);
            throw th;
        }
    }

    @Override
    public final void saveIfChanged(HashMap hashMap) throws IOException {
        if (!this.changed) {
            return;
        }
        save(hashMap);
    }

    @Override
    public final boolean hasPendingWork() {
        return this.atomicFile.exists();
    }

    @Override
    public final void restore(HashMap hashMap, SparseArray sparseArray) {
        // Throws IllegalStateException while changed is set, so restore must come before
        // setListener or attach mark the store dirty.
        Preconditions.checkState(!this.changed);
        AtomicFile atomicfile = this.atomicFile;
        if (!atomicfile.exists()) {
            return;
        }
        DataInputStream dataInputStream = null;
        BufferedInputStream bufferedInputStream;
        int i2;
        DataInputStream dataInputStream2 = null;
        try {
            FileInputStream fileInputStream;
            switch (atomicfile.kind) {
                case 0:
                    atomicfile.restoreBackup();
                    fileInputStream = new FileInputStream(atomicfile.baseFile);
                    break;
                default:
                    atomicfile.restoreBackup();
                    fileInputStream = new FileInputStream(atomicfile.baseFile);
                    break;
            }
            bufferedInputStream = new BufferedInputStream(fileInputStream);
            dataInputStream = new DataInputStream(bufferedInputStream);
            int readInt = dataInputStream.readInt();
            // Versions 0 to 2 are accepted. Any other value falls through to the discard path
            // below.
            if (readInt >= 0 && readInt <= 2) {
                boolean readInt1 = (dataInputStream.readInt() & 1) != 0;
                if (readInt1) {
                    // An encrypted file cannot be read without a cipher, so the file is deleted
                    // and both collections are emptied.
                    if (this.cipher == null) {
                        ObjectEquality.closeQuietly(dataInputStream);
                        hashMap.clear();
                        sparseArray.clear();
                        atomicfile.delete();
                        return;
                    } else {
                        byte[] readByte = new byte[16];
                        dataInputStream.readFully(readByte);
                        IvParameterSpec ivParameterSpec = new IvParameterSpec(readByte);
                        try {
                            // Mode 2 is Cipher.DECRYPT_MODE, using the IV that save stored in
                            // clear. Everything after the IV is read through the cipher.
                            this.cipher.init(2, this.keySpec, ivParameterSpec);
                            dataInputStream = new DataInputStream(new CipherInputStream(bufferedInputStream, this.cipher));
                        } catch (InvalidAlgorithmParameterException | InvalidKeyException e2) {
                            throw new IllegalStateException(e2);
                        }
                    }
                } else {
                    if (this.encrypted) {
                        // A plain file is still loaded when encryption is wanted, but changed is
                        // set so the next saveIfChanged rewrites it.
                        this.changed = true;
                    }
                }
                int contentCount = dataInputStream.readInt();
                int contentHashSum = 0;
                for (i2 = 0; i2 < contentCount; i2++) {
                    CachedContent contentEntry = readEntry(readInt, dataInputStream);
                    // Each entry is indexed both ways: key to entry in the map, and id to key in
                    // the SparseArray. A repeated key or id replaces the earlier one.
                    hashMap.put(contentEntry.key, contentEntry);
                    sparseArray.put(contentEntry.id, contentEntry.key);
                    contentHashSum += hashEntry(contentEntry, readInt);
                }
                i2 = dataInputStream.readInt();
                // The file is accepted only if the stored sum equals the recomputed one and no
                // byte follows it. Otherwise both collections are cleared and the file is deleted.
                boolean isEOF = dataInputStream.read() == -1;
                if (i2 == contentHashSum && isEOF) {
                    ObjectEquality.closeQuietly(dataInputStream);
                    return;
                }
            }
            ObjectEquality.closeQuietly(dataInputStream);
            hashMap.clear();
            sparseArray.clear();
            atomicfile.delete();
        } catch (IOException e) {
            dataInputStream2 = dataInputStream;
            if (dataInputStream2 != null) {
                ObjectEquality.closeQuietly(dataInputStream2);
            }
            hashMap.clear();
            sparseArray.clear();
            atomicfile.delete();
        } catch (Throwable th) {
            if (dataInputStream != null) {
                ObjectEquality.closeQuietly(dataInputStream);
            }
            throw th;
        }
    }

    @Override
    public final void prepare() {
        // Deletes the stored index, so a later restore finds no file and returns without touching
        // the collections.
        this.atomicFile.delete();
    }

    /**
     * Mixes an entry's id and key with either its stored length (formats below 2) or its whole
     * metadata hash (format 2), folding the length the way Long.hashCode does. Example: id 3 and
     * key "a" give 97 + 3*31 = 190. With no "exo_len" the length is -1, which folds to 0, so the
     * result is 190*31 = 5890.
     */
    public static int hashEntry(CachedContent cachedContent, int i2) {
        int i3 = cachedContent.id;
        int hashCode = cachedContent.key.hashCode() + (i3 * 31);
        if (i2 < 2) {
            byte[] lengthBytes = (byte[]) cachedContent.upstream.metadata.get("exo_len");
            long contentLength;
            if (lengthBytes != null) {
                contentLength = ByteBuffer.wrap(lengthBytes).getLong();
            } else {
                contentLength = -1L;
            }
            return (hashCode * 31) + ((int) (contentLength ^ (contentLength >>> 32)));
        } else {
            return (hashCode * 31) + cachedContent.upstream.hashCode();
        }
    }

    /**
     * Reads one entry in the layout of the given format: id, then key, then the metadata. Formats
     * below 2 store only a bare long length, which is placed under "exo_len" in an otherwise empty
     * metadata set. Format 2 stores the full metadata block that save writes.
     */
    public static CachedContent readEntry(int i2, DataInputStream dataInputStream) throws IOException {
        UpstreamSource unlockTexts;
        int readInt = dataInputStream.readInt();
        String utf = dataInputStream.readUTF();
        if (i2 < 2) {
            long readLong = dataInputStream.readLong();
            MetadataMap contentMetadataInternal = new MetadataMap(2);
            contentMetadataInternal.set(readLong, "exo_len");
            unlockTexts = UpstreamSource.EMPTY.copyWithMutations(contentMetadataInternal);
        } else {
            unlockTexts = UnlockTexts.readMetadata(dataInputStream);
        }
        return new CachedContent(readInt, utf, unlockTexts);
    }
}
