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
    // The adapter's floorPosition counts the questions; the walk below starts from the list index of that
    // question's "head" floor.
    val floorPosition = floorFunctionList.withIndex().filter { it.value?.code == "head" }
        .getOrNull(adapter.floorPosition)?.index ?: -1
    val floorAllItemPs: List<Int>? = if (floorFunctionList.isEmpty() ||
        floorPosition < 0 ||
        floorPosition >= floorFunctionList.size
    ) {
        null
    } else {
        // Walks back to the nearest "head" at or before floorPosition. For codes [head, a, b,
        // head, c], position 2 gives [0, 1, 2] and position 4 gives [3, 4].
        var headPs = floorPosition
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

    // The tree's captureShot draws no footer; type is the margin it takes off the list's width for the floors.
    val bitmap = captureShot(
        recyclerView, isFolded = false, isDarkMode = isDarkTheme, itemLeftMargin = type,
        itemIDRange = floorAllItemPs, layout = adapter.getShotTag()
    )
    if (bitmap == null) {
        reportLlmEvent(
            isSuccess = false,
            errorMsg = "shot bitmap is null",
            llmCode = adapter.answerViewModel?.currentLlmCode().orEmpty()
        )
        return
    }

    val resolver = adapter.context.contentResolver
    val llmCode = adapter.answerViewModel?.currentLlmCode().orEmpty()

    withContext(Dispatchers.IO) {
        val fileName = if (isAiFeatureEnabled()) {
            AiGPTUtil.getAISOShareFileName(CommonConstants.excludeFamily, llmCode)
        } else {
            // A null defaultSpec is treated the same as "2f".
            // (The tree's defaultSpec is the default dispatcher, never null nor "2f": this name too follows excludeFamily.)
            AiGPTUtil.getAISOShareFileName(
                CommonConstants.defaultSpec?.equals("2f") != false || CommonConstants.excludeFamily,
                llmCode
            )
        }
        val saveFolder = unnamed.saveFolder
        val photoPath = unnamed.photoPath
        val mimeType = glideMine
        // ScreenshotSaver writes the gallery row under this name, folder and type (a pending row published once
        // written) and shows its toast; with no model code of its own it leaves the report to this function.
        val saveUri = ScreenshotSaver(
            resolver = resolver, saveFolderName = saveFolder, bitmap = bitmap, photoPath = photoPath,
            filename = fileName, mime = mimeType, name = null
        ).save()

         // The bitmap is recycled whether or not the save succeeded and must not be used
         // afterwards.
         bitmap.recycle()
        if (saveUri != null) {
            LogUtils.e(
                "saveUri",
                "Save succeeded, URI: {$saveUri}"
            )
            reportLlmEvent(
                isSuccess = AiGPTAnalysisConst.SHOT_CODE_SUCCESS,
                errorMsg = AiGPTAnalysisConst.SHOT_MSG_SHARE_SUCCESS,
                llmCode = llmCode,
                filePath = saveUri.toString()
            )
        } else {
            LogUtils.e(
                "saveUri",
                "Save succeeded, URI: null"
            )
            reportLlmEvent(
                isSuccess = AiGPTAnalysisConst.SHOT_CODE_ERROR,
                errorMsg = AiGPTAnalysisConst.SHOT_MSG_SHOT_SAVE_ERROR,
                llmCode = llmCode
            )
        }
    }
}
