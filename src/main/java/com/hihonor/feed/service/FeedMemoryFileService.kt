/*
 * Hands an already opened file descriptor to remote callers through the IFeedMemoryFileService
 * binder stub, returning that same descriptor on every call.
 */
package com.hihonor.feed.service

import android.os.ParcelFileDescriptor

import com.hihonor.feed.remoteservice.IFeedMemoryFileService

internal class FeedMemoryFileService(private val fileDescriptor: ParcelFileDescriptor): IFeedMemoryFileService.Stub() {
    override fun getFileDescriptor(): ParcelFileDescriptor? {
        return fileDescriptor
    }
}
