// Stand-in for the Tencent Cloud COS (object storage) SDK TransferManager, which no registry serves: the transfer manager. Object storage is a remote cloud service and is not rebuilt: the project never gets a manager, so no transfer starts.
package com.tencent.cos.xml.transfer;

public final class TransferManager {
    private TransferManager() {
    }
}
