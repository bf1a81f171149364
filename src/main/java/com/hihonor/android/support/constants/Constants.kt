/*
 * Compile-time constants shared by the support and feedback screens. They cover attachment limits,
 * text length, string keys, request codes, content URI prefixes and upload state codes. The
 * per-file limit MAX_FILE_SIZE works out to 100 × 1024 × 1024 = 104,857,600 bytes.
 */
package com.hihonor.android.support.constants

/**
 * Class name：Constants
 * Class description：工具类 本项目使用的常量均在此类里
 */
object Constants {
    /**
     * 说明：文件大小记作SINGLE_FILE_SIZE(MB)
     * 转换公式：1MB=1024*1024B
     */
    const val SINGLE_FILE_SIZE = 100

    /**
     * 说明：最多上传多少张照片或图片
     */
    const val FILE_NUM = 4

    /**
     * 说明：上传附件大小进制转换
     */
    const val MAX_FILE_SIZE = SINGLE_FILE_SIZE * 1024 * 1024

    /**
     * 说明：问题描述最大字符数
     */
    const val MAX_LENGTH = 500
    const val QUESTION_TYPE = "questionType"
    const val SUGGESTION_TYPE = "suggestionType"
    /**
     * Request codes for the album pick and the storage-read permission; they must stay distinct so
     * results can be told apart.
     */
    const val REQUEST_ALBUMS = 1
    const val REQUEST_EXTERNAL_STORAGE_READ = 2
    /**
     * Content URI authority prefixes for several gallery and file-manager providers, kept as plain
     * strings.
     */
    const val MIUI_PHOTOS = "content://com.miui.gallery"
    const val MIUI_FOLDER = "content://com.android.fileexplorer.myprovider"
    const val PHOTOS = "content://com.google.android.apps.photos.contentprovider"
    const val MIUI_OVERSEA_PHOTOS = "content://com.mi.android.globalFileexplorer.myprovider"
    const val GALLERY_RESOURCES = "content://media"
    const val OPERATION_TYPE_ISSUE = "issue"
    const val OPERATION_TYPE_LOG = "log"
    const val COMMA_SEPARATOR = ","
    const val IMA_LIST = "imgList"
    const val FROM = "from"
    const val FROM_FEEDBACK = "feedback"
    const val UPLOAD_TASK = "uploadTask"
    const val IS_UPLOADING = "isUploading"
    const val IS_SELECT_ERROR = "isSelectError"
    const val IS_FROM_HOME = "isFromHome"
    const val IS_CLICK_LOG = "isClickLog"
    /**
     * Upload task state codes 0 to 4, kept as distinct integers so a task can be in only one state
     * at a time.
     */
    const val UPLOAD_STATE_WAITING = 0
    const val UPLOAD_STATE_UPLOADING = 1
    const val UPLOAD_STATE_FINISH = 2 //成功失败都属于这一个状态
    const val UPLOAD_STATE_INTEND_CANCEL = 3
    const val UPLOAD_STATE_CANCELED = 4
    const val DIALOG_FREQUENCY_TYPE = "dialogFrequencyType"
    const val DIALOG_QUESTION_TYPE = "dialogQuestionType"
    const val DIALOG_SUGGESTION_TYPE = "dialogSuggestionType"
    const val FREQUENCY_TYPE = "frequencyType"
    const val DEVICE_POS = "devicePos"
    const val DEVICE_DIALOG_POS = "deviceDialogPos"
    const val HOTLINE_PHONE = "55501"
}
