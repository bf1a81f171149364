package unnamed

import android.content.Context

/**
 * Builds the item view that draws a local-results row of a given view type (the package map of
 * LazyProvider(28)): notepad 101, messages 102, contacts 103, calendar 104, settings 105, file management
 * 106, app services 110, recovery apps 111, launcher apps 113, collect center 117. Any other type has no item view here and gets null.
 */
object LocalItemViewFactory {
    @JvmStatic
    fun createItemView(
        viewType: Int,
        context: Context,
        animMgr: ExposureHolder3,
        pageId: String?,
        pageName: String?,
        generalPage: Boolean
    ): LocalItemView? {
        val page = pageId ?: ""
        val name = pageName ?: ""
        return when (viewType) {
            101 -> NotepadItemView(context, animMgr, page, name)
            102 -> MessageItemView(context, animMgr, page, name, generalPage)
            103 -> ContactItemView(context, animMgr, page, name, generalPage)
            104 -> CalendarItemView(context, animMgr, page, name)
            105 -> SettingCardView(context, animMgr, page, name, generalPage)
            106 -> FileItemView(context, animMgr, page, name, generalPage)
            110 -> AppServiceItemView(context, animMgr, page, name, generalPage)
            111 -> ClickableItemView(context, animMgr, page, name, generalPage)
            113 -> LocalAppListCardView(context, animMgr, page, name)
            117 -> CollectItemView(context, animMgr, page, name, generalPage)
            else -> null
        }
    }
}
