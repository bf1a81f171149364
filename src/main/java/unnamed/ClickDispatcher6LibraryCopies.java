/*
 * Dispatches a click by mode to one of six handlers, each casting target to its own type. Mode 0
 * sends the clicked dialog button's stored message and then a second message to the holder's
 * handler. Mode 1 clicks a preference. Mode 2 turns a tap on a closed SwipeLayout into its list's
 * item click. Mode 3 edits a track selection view's per-group override map and then calls its a().
 * Modes 4 and 5 cancel a dialog on a touch outside and toggle a calendar's selector. The
 * TrackSelectionView constructor always sets mode 3.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableList;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

import androidx.preference.Preference;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.datepicker.MaterialCalendar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;

// ClickDispatcher6LibraryCopies.java: kinds 0 to 5 of ClickDispatcher6 (same package) and its TrackSelectionView
// constructor, unchanged, kept out of the build (build-excludes.txt). The tree creates ClickDispatcher6 only as
// kind 6 (CapsuleCollapseLayout's expand hot area, the default branch); kinds 0 to 5 are library copies nothing creates:
// an alert dialog's button handler (MessageHolder), androidx Preference's click, a daimajia SwipeLayout item click,
// ExoPlayer's TrackSelectionView rows (shrunk members), a cancelable dialog's touch outside, MaterialCalendar's selector.
public final class ClickDispatcher6LibraryCopies implements android.view.View.OnClickListener {
	/**
	 * Public and not final, and read on every click, so a changed value changes the handler for
	 * the next click; values outside 0 to 5 do nothing.
	 */
	public int mode=0;
    public final Object target;

	/**
	 * The target must have the type the chosen mode casts to, or the click throws
	 * ClassCastException.
	 */
	public ClickDispatcher6LibraryCopies(Object target,int mode){
		this.mode=mode;
		this.target=target;
	}
	/**
	 * Shorthand for a listener on a track selection view's rows, always with mode 3.
	 */
	public ClickDispatcher6LibraryCopies(TrackSelectionView trackSelectionView) {
		this(trackSelectionView,3);
	}
    @Override
    public final void onClick(View view) {

		switch(mode){
			case 0:
				final MessageHolder messageHolder=(MessageHolder)target;
				// Stays null when the clicked view is none of the three buttons or that button has
				// no message; then only the handler message below is sent.
				Message message=null;
				if(view==messageHolder.firstView&&messageHolder.firstMessage!=null){
					// Message.obtain(Message) sends a copy, so the stored message stays usable for
					// the next click.
					message=Message.obtain(messageHolder.firstMessage);
				}else if(view==messageHolder.secondView&&messageHolder.secondMessage!=null){
					message= Message.obtain(messageHolder.secondMessage);
				}else if(view==messageHolder.thirdView&&messageHolder.thirdMessage!=null){
					message=Message.obtain(messageHolder.thirdMessage);
				}
				if(message!=null){
					message.sendToTarget();
				}
				// Sent on every click of this mode, whichever button was tapped: what 1, with
				// messageWhat as the obj.
				messageHolder.handler.obtainMessage(1,messageHolder.messageWhat).sendToTarget();
			break;
			case 1:
			((Preference)target).performClick(view);
		    		break;
			case 2:
				NBSActionInstrumentation.onClickEventEnter(view);
				SwipeLayout swipeLayout = (SwipeLayout) target;
			    // Only a closed layout forwards the tap; while it is open the tap is dropped here.
			    if (swipeLayout.getOpenStatus() == BoundaryKind.Close) {
		        	ViewParent parent = swipeLayout.getParent();
		        	if (parent instanceof AdapterView) {
		            	AdapterView adapterView = (AdapterView) parent;
		            	final int position = adapterView.getPositionForView(swipeLayout);
		            	// getPositionForView gives -1 when the layout is not among the list's
		            	// children, and the click is then dropped.
		            	if (position != -1) {
		                	// getChildAt takes an index among the visible children, so the first
		                	// visible position is subtracted: position 12 with first visible 10
		                	// clicks child 2.
		                	adapterView.performItemClick(adapterView.getChildAt(position - adapterView.getFirstVisiblePosition()), position, adapterView.getAdapter().getItemId(position));
		           		 }
		        	}

			    }
		    NBSActionInstrumentation.onClickEventExit();
			break;
			case 3:
		    TrackSelectionView view2=(TrackSelectionView)target;
		    // The map is edited in place, and view2.a() runs after every branch below.
		    HashMap overrides = view2.g;

			// The views c and d both clear every override; they differ only in the value written
			// to l.
			if (view == view2.c) {
						view2.l = true;
						overrides.clear();
					} else if (view == view2.d) {
						view2.l = false;
						overrides.clear();
					} else {
						view2.l = false;
						Object tag = view.getTag();
						// getClass() throws NullPointerException when the row has no tag, so every
						// track row must carry a TrackTag.
						tag.getClass();
						TrackTag trackInfo = (TrackTag) tag;
						TrackGroupState trackGroupState=trackInfo.groupState;
						TrackGroup trackGroup = trackGroupState.trackGroup;
						TrackSelectionOverride override = (TrackSelectionOverride)overrides.get(trackGroup);
						int trackIndex = trackInfo.index;
						// First pick in a group: when i is false and other groups already hold
						// overrides, they are cleared, so the group gets a single-track override
						// on its own.
						if (override == null) {
							if (!view2.i && overrides.size() > 0) {
								overrides.clear();
							}
							overrides.put(trackGroup, new TrackSelectionOverride(trackGroup, ImmutableList.of(trackIndex)));
						} else {
							// A copy, so the existing override's track list is left unchanged and
							// a new override is built from the edited copy.
							ArrayList<Integer> trackIndices = new ArrayList<>(override.tracks);
							boolean trackInList = ((CheckedTextView) view).isChecked();
							boolean isTrackSelectable = view2.h && trackGroupState.adaptive;
							// Unchecking a row is allowed when h is set and the group is adaptive,
							// or when i is set and f holds more than one entry; otherwise tapping
							// a checked row changes nothing.
							boolean z = isTrackSelectable || view2.i && view2.f.size() > 1;
							if (trackInList && z) {
								trackIndices.remove(Integer.valueOf(trackIndex));
								// Removing the last track drops the group's override rather than
								// storing one with no tracks.
								if (trackIndices.isEmpty()) {
									overrides.remove(trackGroup);
								} else {
									overrides.put(trackGroup, new TrackSelectionOverride(trackGroup, trackIndices));
								}
							} else if (!trackInList) {
								// Example: with track 0 selected, tapping unchecked track 2 gives
								// [0, 2] when h is set and the group is adaptive, and just [2]
								// otherwise.
								if (isTrackSelectable) {
									trackIndices.add(Integer.valueOf(trackIndex));
									overrides.put(trackGroup, new TrackSelectionOverride(trackGroup, trackIndices));
								} else {
									overrides.put(trackGroup, new TrackSelectionOverride(trackGroup, ImmutableList.of(trackIndex)));
								}
							}
						}
					}
					view2.a();
			break;
			case 4:
				CancelableDialog dialog = (CancelableDialog) target;
        		// Only a cancelable dialog that is showing reacts; any other touch is ignored.
        		if (dialog.cancelable && dialog.isShowing()) {
            				// The theme attribute is read once, with true when the theme does not
            				// set it, and cached through touchOutsideResolved; the TypedArray is
            				// recycled right after the read.
            				if (!dialog.touchOutsideResolved) {
                    				TypedArray a = dialog.getContext().obtainStyledAttributes(new int[] { android.R.attr.windowCloseOnTouchOutside });
                    				dialog.cancelOnTouchOutside = a.getBoolean(0, true);
                    				a.recycle();
                    				dialog.touchOutsideResolved = true;
                			}

                		if (dialog.cancelOnTouchOutside)
                    			dialog.cancel();
            			}
		break;
			case 5:
				MaterialCalendar calendar = (MaterialCalendar) target;
				// Swaps between the two selector values: 2 calls C(1) and 1 calls C(2), while any
				// other value leaves the calendar unchanged.
				int selector = calendar.p;
				if (selector == 2) {
					calendar.C(1);
				} else if (selector == 1) {
					calendar.C(2);
				}
		break;
		}
	}
}
