/*
 * View binding for a privacy-change dialog item whose root is an HwColumnLinearLayout holding one
 * HwTextView. The inflate overloads load the layout and pass it to bind, which finds the text view
 * by id and builds the binding or throws if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

/**
 * adapter_privacy_change_dialog_item的绑定类
 */
public final class PrivacyChangeDialogItemBinding implements ViewBinding {
    public final HwColumnLinearLayout rootView;

    public final HwTextView changeNoticeContent;

    // 加载布局，不附加到父布局
    public static PrivacyChangeDialogItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // 加载布局，并按需附加到父布局
    public static PrivacyChangeDialogItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // 调用layoutInflater的inflate方法加载布局
        View view = inflater.inflate(R.layout.adapter_privacy_change_dialog_item, parent, false);

        // 判断是否需要附加到父布局
        if (attachToParent) {
            // 将当前布局加入父布局中
            parent.addView(view);
        }
        // Attaching is done by addView rather than by inflate, while passing parent still lets
        // inflate build layout params from it; parent must be non-null when attachToParent is
        // true.
        return bind(view);
    }

    // 构造函数
    public PrivacyChangeDialogItemBinding(HwColumnLinearLayout rootView,
                             HwTextView changeNoticeContent) {
        this.rootView = rootView;
        this.changeNoticeContent = changeNoticeContent;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static PrivacyChangeDialogItemBinding bind(View rootView) {
        int id;
        // The labeled block lets a missing view break out to the shared error path below.
        missingId: {
            id = R.id.adapter_change_notice_content_item;
            HwTextView changeNoticeContent = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            // 未找到对应的子控件
            if (changeNoticeContent == null) {
                break missingId;
            }
            // The root view is cast without a check, so bind expects the layout's root type.
            return new PrivacyChangeDialogItemBinding((HwColumnLinearLayout) rootView, changeNoticeContent);
        }
        // The id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // 抛出异常，说明缺少的id
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
