/*
 * Uploads the given picture data as negative feedback by running an UploadPicturesAction, whose
 * repository is built from the tracking data, through CoroutineDispatchers.runInScope.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.SatisfactionTrackData

class SendNegativeFeedbackJob(
    private val trackData: SatisfactionTrackData,
    private val items: List<Any?>,
) {
    suspend operator fun invoke() {
        val batchUpload = UploadPicturesAction(
            imgBinaryList = items,
            type = "negativeFeedback",
            repository = SourceHolder2(UploadUrlRepository(trackData)),
        )
        CoroutineDispatchers.runInScope(batchUpload)
    }
}
