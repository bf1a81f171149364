package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.hihonor.search.R;

/**
 * The lazy parts of AiEntranceHelper (used by its constructor and callers), by kind: 0, 1 and 2
 * the observers HomeActivity registers on "appRecommend", "config_interface_call_completed" and
 * "dialog_any_is_showing" (each change brings the capsule in line with canShowEntrance); 3 the
 * entrance view the capsule shows, with the tags showEntrance looks up; 4 the floating capsule
 * itself, whose controller is the helper's capsuleListener.
 */
public final class AiEntranceLazyInit implements NoArgFunction {
    public final AiEntranceHelper helper;
    public final int kind;

    public AiEntranceLazyInit(AiEntranceHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        final AiEntranceHelper helper = this.helper;
        switch (kind) {
            case 0:
            case 1:
            case 2:
                return (Observer<Object>) value -> helper.showOrHideEntrance();
            case 3: {
                Context context = helper.activity;
                LinearLayout root = new LinearLayout(context);
                root.setTag("canBeAddInFloatingCapsule");
                FrameLayout blurView = new FrameLayout(context);
                blurView.setTag("rootViewForBlur");
                blurView.setBackgroundResource(R.drawable.search_blur_bg);
                LinearLayout fixWidthView = new LinearLayout(context);
                fixWidthView.setTag("viewForFixWidth");
                fixWidthView.setOrientation(LinearLayout.VERTICAL);
                TextView title = new TextView(context);
                title.setTag("title");
                title.setText("AI");
                TextView content = new TextView(context);
                content.setTag("content");
                fixWidthView.addView(title);
                fixWidthView.addView(content);
                blurView.addView(fixWidthView);
                root.addView(blurView);
                return root;
            }
            default: {
                FloatingCapsule capsule = new FloatingCapsule(helper.activity);
                capsule.controller = helper.capsuleListener;
                return capsule;
            }
        }
    }
}
