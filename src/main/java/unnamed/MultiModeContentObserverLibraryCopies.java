/*
 * Reacts to content-change notifications in the way set by mode, and target holds the object that
 * mode acts on. Mode 1 tells a ContentChangeTarget that its content changed, mode 0 requeries an
 * adapter's cursor, and mode 4 finishes a home animation activity when a global setting reports
 * that the current search ended.
 */
package unnamed;

import android.database.Cursor;
import android.provider.Settings;
import android.text.TextUtils;

import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.utils.LogUtils;

import kotlin.jvm.internal.Intrinsics;

// Kept out of the build by hand (build-excludes.txt). Parts of MultiModeContentObserver,
// unchanged: the kinds no file creates (the tree creates kinds 2, 3, 5 and 6), whose bodies read
// classes no file holds: kind 0 and its constructor (a copy of the cursor adapter's change observer
// over the shrunk dm1), kind 1 (ContentChangeTarget), kind 4 (HomeAnimator, BuilderHelper).
abstract class MultiModeContentObserverLibraryCopies {
    int mode;
    Object target;

    // From onChange(boolean selfChange, Uri uri):
    void onChangeUri(boolean selfChange) {
        // Only mode 1 reacts here, and every other mode ignores the notification.
        switch (this.mode) {
            case 1:
                ((ContentChangeTarget) this.target).onContentChanged();
                return;
        }
    }

    // From onChange(boolean selfChange):
    void onChangeFlag(boolean selfChange) {
        switch (this.mode) {
            case 0:
                dm1 adapter = (dm1) this.target;
                // The requery runs only while b is true and the cursor is non-null and open, and
                // its boolean result is stored in a.
                if (adapter.b) {
                    Cursor cursor = adapter.c;
                    if (!(cursor == null || cursor.isClosed())) {
                        adapter.a = adapter.c.requery();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                super.onChange(selfChange);
                LogUtils logUtils2 = LogUtils.INSTANCE;
                logUtils2.i("HomeAnimatorV78", BuilderHelper.concat("onChange() called with: selfChange = ", selfChange, " T1_"));
                String settingsValue = Settings.Global.getString(AppContextHolder2.getAppContext().getContentResolver(), "searchEndEvent");
                HomeAnimator homeAnimator = (HomeAnimator) this.target;
                homeAnimator.getClass();
                // The setting value is split into a start id (part 1) and an event name (part 0).
                String settingsStartId = HomeAnimator.splitPart(1, settingsValue);
                String event = HomeAnimator.splitPart(0, settingsValue);
                String currentStartId = homeAnimator.startId;
                HomeAnimActivity homeAnimActivity = homeAnimator.activity;
                int hashCode = homeAnimActivity.hashCode();
                StringBuilder builder = BuilderHelper.start("onChange: mStartID: ", currentStartId, ", settingsValue : ", settingsValue, " settingsStartID: ");
                BuilderHelper.append(builder, settingsStartId, " evt: ", event, " this: ");
                logUtils2.i("HomeAnimatorV78", BuilderHelper.finish(builder, hashCode, " T1_"));
                // The activity is finished only when this animator has a non-empty start id, that
                // id matches the setting's, and the event is searchEnd. The length check keeps an
                // empty id from matching an empty part.
                if (homeAnimator.startId.length() > 0 && TextUtils.equals(homeAnimator.startId, settingsStartId) && Intrinsics.areEqual(event, "searchEnd")) {
                    logUtils2.i("HomeAnimatorV78", "onChange: startActivity twice too quickly ! receive end event T1_");
                    homeAnimator.starting.set(false);
                    homeAnimActivity.finish();
                    return;
                }
                return;
        }
    }

    public MultiModeContentObserver(dm1 adapter) {
        // new Handler() binds to the constructing thread's Looper, so that thread must have one.
        super(new Handler());
        this.mode = 0;
        this.target = adapter;
    }

}
