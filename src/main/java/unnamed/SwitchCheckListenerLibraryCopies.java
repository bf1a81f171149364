package unnamed;

import android.widget.CompoundButton;

import com.hihonor.feed.data.bean.InterestTag;
import com.hihonor.feed.ui.interest.widget.UserInterestTagsAdapter;

/**
 * SwitchCheckListener's third handler (modes other than 0 and 1), unchanged: the interest tag
 * holder's checked-change step through an accessor and a callback type that no file holds. Nothing
 * creates such a listener: UserInterestTagsAdapter.NormalHolder sets its own lambda for the same step,
 * and SettingCardAdapter makes modes 0 and 1 only. Kept out of the build.
 */
public abstract class SwitchCheckListenerLibraryCopies {
    public Object object;
    public Object object1;
    public Object object2;

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object object2 = this.object2;
        Object object1 = this.object1;
        Object object = this.object;
        switch (0) {
            // Any mode other than 0 or 1 expects an InterestTag, a TagCheckCallback and a
            // NormalHolder in that order.
            default:
                UserInterestTagsAdapter.NormalHolder.onCheckedChanged((InterestTag) object, (TagCheckCallback) object1, (UserInterestTagsAdapter.NormalHolder) object2, buttonView, isChecked);
                return;
        }
    }
}
