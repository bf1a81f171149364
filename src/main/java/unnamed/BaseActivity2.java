package unnamed;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.os.Bundle;
import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity2 extends BaseFullScreenActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Installs the insets listener on the decor view each time the activity is created.
        getWindow().getDecorView().setOnApplyWindowInsetsListener(new WindowInsetsListenerWrapper(this, 0));
    }


    public abstract ViewBinding createStore();

    /** The page's set-up hook, run at the end of the window set-up (onAfterCreate). */
    public void initView(Context context) {
    }

    @Override
    public void onAfterCreate(Context context) {
        super.onAfterCreate(context);
        initView(context);
    }

    /**
     * The page's finish hook: finish() comes here, so a page can set its result (ExpansionActivity
     * returns its switches) before it closes.
     */
    public void onMyFinish() {
        super.finish();
    }

    @Override
    public void finish() {
        onMyFinish();
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isInsetsEnabled() {
        return false;
    }
}
