/*
 * Holds an enabled flag and a pending flag for a given mode; setEnabled and reset each change one
 * flag and then call apply.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class ToggleState {
    public boolean enabled;
    public boolean pending;

    public final int mode;

    /**
     * Mode 0 and every other mode take separate switch branches here and in each method, though
     * their steps are the same.
     */
    public ToggleState(Context context, int mode) {
        this.mode=mode;
        switch(mode){
            case 0:{
                WifiManager x= (WifiManager) context.getApplicationContext().
                        getSystemService(Context.WIFI_SERVICE);
                break;}
            default:
            {
                WifiManager x= (WifiManager) context.getApplicationContext().
                        getSystemService(Context.WIFI_SERVICE);
            }
        }

    }

    public void apply(){
        switch(mode){
            case 0:{
                break;
            }
            default:{
            }

        }
    }

    /**
     * reset clears only pending; enabled keeps its value.
     */
    public void reset(){
        switch(mode){
            case 0:{
                pending = false;
                apply();
                break;
            }
            default:{
                pending = false;
                apply();
            }

        }
    }

    public void setEnabled(boolean enabled){
        switch(mode){
            case 0:{
                this.enabled=enabled;
                apply();
                break;
            }
            default:{
                this.enabled=enabled;
                apply();
            }

        }
    }


    /**
     * Restores a state directly from stored values, without a Context and without calling apply.
     */
    public ToggleState(int mode,boolean enabled,boolean pending){
        this.mode=mode;
        this.enabled=enabled;
        this.pending=pending;
    }

}
