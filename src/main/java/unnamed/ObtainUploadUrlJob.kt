/*
 * Suspending extension passing an upload-URL list request to the repository.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ObtainUploadUrlReq

suspend fun UploadUrlUseCase.obtainUploadUrlJob(
    request: ObtainUploadUrlReq
) = this.repository.obtainUploadUrlList(request)
