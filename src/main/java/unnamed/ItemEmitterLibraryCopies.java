package unnamed;

// ItemEmitterLibraryCopies: kind 0 of ItemEmitter (same package), the app service item click, unchanged
// with its constructor and kept out of the build. No file creates it (AppInstallClickCollector6 creates kind 1) and
// its handler class (AppServiceClickHandler) is not in the tree. Not compiled.
final class ItemEmitterLibraryCopies {
    /**
     * Kind 0: app service item, with tertiary holding a string used as the log tag.
     */
    public ItemEmitter(AppServiceClickHandler appServiceClickHandler, AppServiceItemData appServiceItemData, int i, String str, int i2, Integer num, String str2) {
        this.kind = 0;
        this.primary = appServiceClickHandler;
        this.secondary = appServiceItemData;
        this.position = i;
        this.text = str;
        this.span = i2;
        this.count = num;
        this.tertiary = str2;
    }

    public final Object handleClick(String clickType, Continuation continuation2) {
        switch (i) {
            case 0:
                AppServiceItemData appServiceItemData = (AppServiceItemData) obj3;
                ((AppServiceClickHandler) obj4).getClass();
                // Passes "8" as a fixed argument along with position, span and count.
                RecomBaseViewHolder.jumpToAppService(appServiceItemData, i2, str, this.span, this.count, "8", (String) obj2);
                LogUtils logUtils = LogUtils.INSTANCE;
                StringBuilder sb = new StringBuilder();
                sb.append("appService btn click ");
                sb.append(i2);
                sb.append(" ");
                sb.append(appServiceItemData.getAppName());
                logUtils.i((String) obj2, sb.toString());
                return obj;
        }
    }
}
