package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.mainpage.data.remote.model.Function
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Captures the current floor, saves it to MediaStore and reports success or failure.
 */
suspend fun FloorShotSave(
    recyclerView: RecyclerView,
    isDarkTheme: Boolean,
    adapter: AiHeadAdapter,
    type: Int,
    floorFunctionList: List<Function?>
) {
    // A footer is added unless isHistory is true; null counts as not history.
    val appendFooter = adapter.isHistory != true

    val floorAllItemPs: List<Int>? = if (floorFunctionList.isEmpty() ||
        adapter.floorPosition < 0 ||
        adapter.floorPosition >= floorFunctionList.size
    ) {
        null
    } else {
        // Walks back to the nearest "head" at or before floorPosition. For codes [head, a, b,
        // head, c], position 2 gives [0, 1, 2] and position 4 gives [3, 4].
        var headPs = adapter.floorPosition
        while (headPs > 0 && floorFunctionList.getOrNull(headPs)?.code != "head") {
            headPs--
        }

        var tailPs = headPs
        val headIndex = headPs

        val headValue = floorFunctionList.getOrNull(headPs)
        // Reaching index 0 without a "head" yields null, the same as an out-of-range position.
        if (headValue?.code != "head") {
            null
        } else {
            while (tailPs + 1 < floorFunctionList.size &&
                floorFunctionList.getOrNull(tailPs + 1)?.code != "head"
            ) {
                tailPs++
            }
            (headIndex..tailPs).toList().also {
                LogUtils.i("AiSoFloorUtil", "getFloorAllItemPs: $it")
            }
        }
    }

    val bitmap = ShotUtil.captureShot(recyclerView, isDarkTheme, appendFooter, type, floorAllItemPs,adapter.getShotTag())
    if (bitmap == null) {
        ShotUtil.reportLlmEvent(
            code = false,
            msg = "shot bitmap is null",
            llmCode = adapter.answerViewModel?.currentLlmCode().orEmpty()
        )
        return
    }

    val resolver = adapter.context.contentResolver
    val llmCode = adapter.answerViewModel?.currentLlmCode().orEmpty()

    withContext(Dispatchers.IO) {
        val fileName = if (ShotUtil.aiFeatureFlag) {
            AiGPTUtil.getAISOShareFileName(CommonConstants.excludeFamily, llmCode)
        } else {
            // A null defaultSpec is treated the same as "2f".
            AiGPTUtil.getAISOShareFileName(
                CommonConstants.defaultSpec?.equals("2f") != false || CommonConstants.excludeFamily,
                llmCode
            )
        }
        val saveFolder = ShotUtil.saveFolder
        val photoPath = ShotUtil.photoPath
        val mimeType = ShotUtil.glideMine
        val saveUri = MediaStoreUtil.save(
            resolver = resolver, saveFolderName = saveFolder, resultBitmap = bitmap, photoPath = photoPath,
            filename = fileName, mime = mimeType
        )

         // The bitmap is recycled whether or not the save succeeded and must not be used
         // afterwards.
         bitmap.recycle()
        if (saveUri != null) {
            LogUtils.e(
                "saveUri",
                "Save succeeded, URI: {$saveUri}"
            )
            ShotUtil.reportLlmEvent(
                code = AiGPTAnalysisConst.SHOT_CODE_SUCCESS,
                msg = AiGPTAnalysisConst.SHOT_MSG_SHARE_SUCCESS,
                llmCode = llmCode,
                filePath = saveUri.toString()
            )
        } else {
            LogUtils.e(
                "saveUri",
                "Save succeeded, URI: null"
            )
            ShotUtil.reportLlmEvent(
                code = AiGPTAnalysisConst.SHOT_CODE_ERROR,
                msg = AiGPTAnalysisConst.SHOT_MSG_SHOT_SAVE_ERROR,
                llmCode = llmCode
            )
        }
    }
}
