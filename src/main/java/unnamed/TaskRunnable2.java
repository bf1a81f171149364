/*
 * Runnable that picks its work by kind: kind 0 treats target as a MaterialTimePicker, and any
 * other kind treats it as a RadialViewGroup and calls initViews.
 */
package unnamed;

import com.google.android.material.timepicker.MaterialTimePicker;

public final class TaskRunnable2 implements Runnable {
public final int kind;
public final Object target;
	public TaskRunnable2(Object target,int kind){
		this.kind=kind;
		this.target=target;
	}
    @Override
    public final void run() {
		switch(kind){
			case 0:
				MaterialTimePicker materialTimePicker = (MaterialTimePicker) target;
				TimePickerPresenter timePickerView = materialTimePicker.r;
				// a() runs only when the picker's r presenter is a TimePickerTextInputPresenter;
				// otherwise nothing happens.
				if (timePickerView instanceof com.google.android.material.timepicker.TimePickerTextInputPresenter) {
					((com.google.android.material.timepicker.TimePickerTextInputPresenter) timePickerView).a();
				}
			break;
			default:
			((RadialViewGroup)target).initViews();
		}
    }
}
