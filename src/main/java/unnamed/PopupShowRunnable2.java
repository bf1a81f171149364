/*
 * Runnable that an ActionMenuPresenter posts to open its overflow popup. It tells the menu
 * callback of a mode change, then shows or adopts the popup when the menu view is in a window, and
 * clears the presenter's posted-runnable reference on every path.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import android.view.View;

public final class PopupShowRunnable2 implements Runnable {
    final ActionMenuPresenter presenter;

    private OverflowPopup mPopup;

    public PopupShowRunnable2(ActionMenuPresenter presenter, OverflowPopup mPopup) {
        this.presenter = presenter;
        this.mPopup = mPopup;

    }

    // shows the overflow popup once the menu view is attached to a window
    @Override
    public void run(){

        ActionMenuPresenter presenter = this.presenter;
        MenuBuilder builder = presenter.mMenu;
        if(builder!=null){

            // The callback is notified first, even when the popup ends up not shown.
            MenuBuilder.Callback cb = builder.mCallback;
            if(cb!=null){
                cb.onMenuModeChange(builder);

            }

        }

        View v = (View) this.presenter.mMenuView;
        // A view with no window token cannot host a popup, so this path only clears the posted
        // reference.
        if(v!=null&&v.getWindowToken()!=null){

            OverflowMenuPopupBase popupBase = mPopup;
            boolean shown = popupBase.isShowing();
            if(!shown){
                // A popup without an anchor view is neither shown nor recorded on the presenter.
                if(popupBase.anchorView!=null){
                    popupBase.showPopup(0,0,false,false);
                    presenter.mOverflowPopup = mPopup;
                }

            }else{
                presenter.mOverflowPopup = mPopup;
            }


        }
        // Reached on every path, including when the menu view has no window token.
        presenter.mPostedOpenRunnable = null;

    }
}
