/*
 * Prepares an AppInstallButton for one list entry and starts a coroutine that collects its events;
 * classId chooses the branch. With classId 1 it serves an app service item and first works out a
 * package name. With 0 it serves an activity item, and any other value serves an app match view.
 * Each branch cancels the job already stored on its holder and launches a new collector with the
 * position, sub-position, group position and tag. It then stores the new job back on the holder.
 * Throwables raised inside invoke leave unchanged through rethrow.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import com.hihonor.search.feature.mainpage.data.local.model.ActivityItemData;
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData;
import com.hihonor.search.feature.mainpage.data.local.model.AppServiceItemData;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.utils.LogUtils;

import java.net.URLDecoder;
import kotlin.Unit;

public final class BindButtonAction implements Function1 {
    public final int classId;
    public final Object first;
    public final Object second;
    public final int position;
    public final int subPosition;
    public final Integer groupPosition;
    public final String tag;

    /**
     * The last argument becomes classId. first and second are cast per branch: item then holder
     * for 1, holder then item for 0, and view then item otherwise.
     */
    public BindButtonAction(Object obj, Object obj2, int i, int i2, Integer num, String str, int i3) {
        this.classId = i3;
        this.first = obj;
        this.second = obj2;
        this.position = i;
        this.subPosition = i2;
        this.groupPosition = num;
        this.tag = str;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String packageName;
            Unit unit = Unit.INSTANCE;
            int i = this.classId;
            String str = this.tag;
            Object obj2 = this.second;
            Object obj3 = this.first;
            switch (i) {
                case 1:
                    final AppServiceItemData appServiceItemData = (AppServiceItemData) obj3;
                    final AppServiceViewHolder recomServiceViewHolder = (AppServiceViewHolder) obj2;
                    final int i2 = this.position;
                    final int i3 = this.subPosition;
                    final Integer num = this.groupPosition;
                    final AppInstallButton appInstallButton = (AppInstallButton) obj;
                    int i4 = AppServiceViewHolder.STABILITY;
                    // Work mode 2, app type "11" and module "4" are applied alike in branches 1
                    // and 0; the default branch sets no app type.
                    appInstallButton.setWorkMode(2);
                    appInstallButton.setAppType("11");
                    appInstallButton.setModuleName("4");
                    appInstallButton.getPercentage().setGravity(Gravity.CENTER);
                    // The item's own package name wins when it is non-empty. Otherwise the name
                    // comes from the component of its intent URI, and every failed step gives an
                    // empty string.
                    if (!TextUtils.isEmpty(appServiceItemData.getPackageName())) {
                        packageName = appServiceItemData.getPackageName();
                    } else {
                        // A null URI skips decode and reaches the emptiness check below.
                        String uri = appServiceItemData.getIntentUri() == null ? null : URLDecoder.decode(appServiceItemData.getIntentUri(), "utf-8");
                        Intent parseActivityIntent;
                        if (uri != null && uri.length() != 0) {
                            try {
                                // A URI that Intent.parseUri rejects is logged and treated like a
                                // missing one.
                                parseActivityIntent = Intent.parseUri(uri, 0);
                            } catch (Throwable th) {
                                LogUtils.INSTANCE.e("IntentUtils", th);
                                parseActivityIntent = null;
                            }
                        } else {
                            LogUtils.INSTANCE.w("IntentUtils", "uri is null");
                            parseActivityIntent = null;
                        }
                        // Example: a parsed intent with no component, or a component whose package
                        // is null, gives an empty packageName, which is still passed to the
                        // collector.
                        if (parseActivityIntent != null) {
                            ComponentName component = parseActivityIntent.getComponent();
                            if (component != null) {
                                packageName = component.getPackageName();
                                if (packageName == null) {
                                    packageName = "";
                                }
                            } else {
                                packageName = "";
                            }
                        } else {
                            packageName = "";
                        }
                    }
                    // Cancelling the previous job before launching keeps at most one collector
                    // from this path per holder.
                    kotlinx.coroutines.Job childJob = recomServiceViewHolder.getJob();
                    if (childJob != null) {
                        childJob.cancel(null);
                    }
                    // The new job is stored on the holder so that the next invoke for the same
                    // holder can cancel it.
                    recomServiceViewHolder.setJob(CoroutineLauncher.launch(recomServiceViewHolder, null, null, new ClickEventCollector(appInstallButton, recomServiceViewHolder, appServiceItemData, i2, packageName, i3, num, str, null), 3));
                    return unit;
                case 0:
                    final ActivityViewHolder taskOwner = (ActivityViewHolder) obj3;
                    final ActivityItemData activityItemData = (ActivityItemData) obj2;
                    final int i5 = this.position;
                    final int i6 = this.subPosition;
                    final Integer num2 = this.groupPosition;
                    final AppInstallButton appInstallButton2 = (AppInstallButton) obj;
                    appInstallButton2.setWorkMode(2);
                    appInstallButton2.setAppType("11");
                    appInstallButton2.setModuleName("4");
                    appInstallButton2.getPercentage().setGravity(Gravity.CENTER);
                    kotlinx.coroutines.Job childJob2 = taskOwner.getJob();
                    if (childJob2 != null) {
                        childJob2.cancel(null);
                    }
                    taskOwner.setJob(CoroutineLauncher.launch(taskOwner, null, null, new AppInstallClickCollector4(appInstallButton2, taskOwner, activityItemData, i5, i6, num2, str, null), 3));
                    return unit;
                default:
                    // Here first is both the view and the owner of the job, and second is cast to
                    // AppItemData.
                    final AppItemMatchView appItemMatchView = (AppItemMatchView) obj3;
                    final int i7 = this.position;
                    final int i8 = this.subPosition;
                    final Integer num3 = this.groupPosition;
                    final AppInstallButton appInstallButton3 = (AppInstallButton) obj;
                    appInstallButton3.setWorkMode(2);
                    appInstallButton3.setModuleName("4");
                    appInstallButton3.getPercentage().setGravity(Gravity.CENTER);
                    kotlinx.coroutines.Job childJob3 = appItemMatchView.getJob();
                    if (childJob3 != null) {
                        childJob3.cancel(null);
                    }
                    appItemMatchView.setJob(CoroutineLauncher.launch(appItemMatchView, null, null, new AppItemMatchClickCollector(appInstallButton3, appItemMatchView, (AppItemData) obj2, i7, i8, num3, str, null), 3));
                    return unit;
            }
        } catch (Throwable thrown) {
            // rethrow declares no checked exception. Checked ones, such as the
            // UnsupportedEncodingException URLDecoder.decode may throw, therefore pass out without
            // a throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
