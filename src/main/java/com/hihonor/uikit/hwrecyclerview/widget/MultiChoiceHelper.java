/*
 * Holds the check state of a HwRecyclerView's items and the logic that changes it. State is kept
 * by position in checkedPositions and, for stable-id adapters, by item id in checkedIds, with a
 * running checkedItemCount. Changes go through performItemCheck (taps and drag selection) or
 * setItemCheckedState (direct calls); both notify callbackWrapper while an action mode is active.
 * A click records the path to the touched checkbox in levelPositions, and later drag moves replay
 * that path on other rows. relocateCheckedItems rebuilds positions from ids after the adapter's
 * data changes.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

import android.util.LongSparseArray;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CheckBox;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hnlogger.widget.HnLogger;

import java.util.HashSet;
import java.util.Stack;

import unnamed.ChoiceStateListener;
import unnamed.CheckPathNode;
import unnamed.MultiChoiceDataObserver;

public final class MultiChoiceHelper {
    private static final String TAG = "HwMultipleChoiceHelper";

    /**
     * Position to checked flag, read with a default of false for positions never set.
     */
    public SparseBooleanArray checkedPositions;

    /**
     * Item id to the position it was last seen at; a value is read back with toString and
     * parseInt.
     */
    public LongSparseArray checkedIds;

    /**
     * Changed only when a position's state actually flips, so checking an already checked item
     * does not count it twice.
     */
    public int checkedItemCount;

    public HwRecyclerView.MultiChoiceModeListener userCallback;

    public MultiChoiceDataObserver dataObserver;

    public ActionMode actionMode;

    public MultiChoiceCallbackWrapper callbackWrapper;

    public ChoiceStateListener stateListener;

    public boolean longPressEnabled = true;

    public boolean choiceEnabled = true;

    public boolean multiChoiceEnabled;

    public boolean stableIdsEnabled;

    /**
     * Anchor of the last single check, used by setRangeChecked; it is reset to NO_POSITION when
     * the action mode ends with nothing checked.
     */
    public int rangeStart = RecyclerView.NO_POSITION;

    public int rangeEnd = RecyclerView.NO_POSITION;

    // 0: none, 2: multiple, 3: multiple with an action mode
    public int choiceMode = 0;

    /**
     * Number of entries of levelPositions that are valid; 0 means no checkbox path has been
     * recorded.
     */
    public int pathDepth = 0;

    /**
     * When set, performItemCheck stores forcedState instead of toggling, so a drag can apply one
     * value to every row.
     */
    public boolean forceSetState = false;

    public boolean forcedState = true;

    /**
     * Child indexes from a row's root down to its checkbox, filled on a click and replayed on
     * later moves; the 20 entries also cap the search depth.
     */
    public final int[] levelPositions = new int[20];

    /**
     * Positions already toggled by selectAtPoint, so a drag that passes over a row several times
     * toggles it only once while it stays here.
     */
    public final HashSet handledPositions = new HashSet<Integer>(10);

    public final HwRecyclerView recyclerView;

    public MultiChoiceHelper(HwRecyclerView rv) {
        recyclerView = rv;
    }

    /**
     * Does nothing unless the adapter has stable ids and a choice mode is set. It rebuilds
     * checkedPositions from checkedIds: an item whose stored position still has the same id keeps
     * that position. Otherwise the item is searched for nearby and its stored position updated. An
     * id not found is dropped from the choice.
     */
    public static void relocateCheckedItems(MultiChoiceHelper helper) {
        HwRecyclerView recyclerView = helper.recyclerView;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        if (adapter != null && helper.choiceMode != 0) {
            if (adapter.hasStableIds()) {
                helper.checkedPositions.clear();
                adapter = recyclerView.getAdapter();
                if (adapter != null && helper.checkedIds != null) {
                    boolean hasItemChanged = false;
                    for (int i = 0; i < helper.checkedIds.size(); i++) {
                        final long currentId = helper.checkedIds.keyAt(i);
                        int currentPosition = Integer.parseInt(helper.checkedIds.valueAt(i).toString());
                        if (currentPosition < adapter.getItemCount()
                                && currentId == adapter.getItemId(currentPosition)) {
                            helper.checkedPositions.put(currentPosition, true);
                            continue;
                        }

                        // look for the moved item within 20 positions of its old place
                        int start = currentPosition - 20;
                        int end = currentPosition + 20;
                        final int itemCount = adapter.getItemCount();
                        start = start > 0 ? start : 0;
                        end = end > itemCount ? itemCount : end;
                        boolean stateChanged = false;
                        for (int j = start; j < end; j++) {
                            if (currentId == adapter.getItemId(j)) {
                                helper.checkedPositions.put(j, true);
                                helper.checkedIds.setValueAt(i, j);
                                stateChanged = true;
                                break;
                            }
                        }


                        if (!stateChanged) {
                            helper.checkedIds.delete(currentId);
                            // delete shifts later entries down one index, so i is stepped back to
                            // visit the entry that moved into slot i.
                            i -= 1;
                            helper.checkedItemCount -= 1;
                            hasItemChanged = true;
                            if (helper.checkedItemCount == 0 && helper.actionMode != null
                                    && helper.callbackWrapper != null) {
                                // Passing the count of zero to the wrapper makes it finish the
                                // action mode and reset the range.
                                helper.callbackWrapper.onItemCheckedStateChanged(
                                        helper.actionMode, currentPosition, currentId, false);
                            }

                        }
                    }

                    if (hasItemChanged && helper.actionMode != null) {
                        // Invalidating lets the action mode refresh its menu for the smaller
                        // selection.
                        helper.actionMode.invalidate();
                    }
                }
            }
        }
    }

    /**
     * Checks only the horizontal axis. x is relative to this RecyclerView, so the view's screen x
     * is added to compare it with the target view's screen bounds, with both edges excluded. For
     * example, a list at screen x 100 and a touch at x 50 give 150, which is inside a checkbox
     * spanning 120 to 180.
     */
    public boolean isInCheckBox(View selectedView, int x) {
        boolean inCheckBox = false;
        int[] location = new int[2];
        selectedView.getLocationOnScreen(location);
        int recyclerViewPanding = 0;

        int[] locationRecyclerView = new int[2];
        recyclerView.getLocationOnScreen(locationRecyclerView);
        recyclerViewPanding = locationRecyclerView[0];

        x = x + recyclerViewPanding;
        HnLogger.debug(TAG, "inCheckBox CheckBox location="
                + location[0] + "," + (location[0] + selectedView.getWidth()));
        if (x > location[0] && x < location[0] + selectedView.getWidth()) {
            inCheckBox = true;
        }
        return inCheckBox;
    }

    /**
     * Returns the row under the point only when the point falls on a checkbox inside it, otherwise
     * null. On a click it searches the row for a checkbox and records its path. Without a click it
     * follows the path recorded by an earlier click, so a drag only selects rows whose checkbox is
     * at the same place in the layout.
     */
    public View findCheckableView(float x, float y, boolean clicked) {

        View div = recyclerView.findChildViewUnder(x, y);
        if (div == null) {
            return null;
        }
        HnLogger.debug(TAG, "selecting view = " + div + " position is "
                + recyclerView.getChildLayoutPosition(div) + " x = " + x + " y = " + y);
        // Rows without a layout position, such as ones being removed, are ignored.
        if (recyclerView.getChildLayoutPosition(div) < 0) {
            HnLogger.warning(TAG, "selecting view = " + div + " position is -1");
            return null;
        }
        boolean inCheckBox = false;
        final int actionPointX = (int) x;
        if (clicked && div instanceof ViewGroup) {
            final ViewGroup rootView = (ViewGroup) div;
            int level = 0;
            // A path is a comma-joined list of child indexes that starts with "0" for the row
            // itself, for example "0,2,1".
            String path = Integer.toString(level);
            CheckPathNode pathNode = null;
            Stack<CheckPathNode> S = new Stack<>();
            pathNode = new CheckPathNode(rootView, level, path);
            S.push(pathNode);
            HnLogger.debug(TAG, "push root:" + rootView);

            // depth-first search that stops at the first visible checkbox
            while (!S.empty()) {
                // Children are pushed in index order, so later sibling groups are searched first;
                // inside one group the children are scanned in index order.
                pathNode = S.pop();
                HnLogger.debug(TAG, "pop:" + pathNode.toString());
                View checkbox = pathNode.view;
                level = pathNode.level;
                if (!(checkbox instanceof ViewGroup)) {
                    continue;
                }
                ViewGroup viewGroup = (ViewGroup) checkbox;
                level += 1;
                // Depth is capped at the size of levelPositions, so a recorded path always fits in
                // the array.
                if (level > levelPositions.length) {
                    break;
                }

                int j = 0;
                boolean findCheckBox = false;
                while (j < viewGroup.getChildCount()) {
                    checkbox = viewGroup.getChildAt(j);
                    path = pathNode.path;
                    String childPath = path + "," + j;
                    boolean isCheckbox = checkbox instanceof CheckBox
                            && checkbox.getVisibility() == View.VISIBLE;
                    boolean isViewGroup = checkbox instanceof ViewGroup;
                    if (isCheckbox || isViewGroup) {
                        HnLogger.debug(TAG, "push("
                                + childPath + ")" + checkbox.toString());
                    }
                    // The scan of a group stops at its first visible CheckBox, even when the touch
                    // lies outside it; in that case nothing is recorded and null is returned.
                    if (isCheckbox) {
                        S.push(new CheckPathNode(checkbox, level, path + "," + j));
                        findCheckBox = true;
                        if (isInCheckBox(checkbox, actionPointX)) {
                            inCheckBox = true;
                        }
                        break;
                    }
                    if (isViewGroup) {
                        S.push(new CheckPathNode(checkbox, level, childPath));
                    }
                    j += 1;
                }
                if (!findCheckBox) {
                    continue;
                }
                if (inCheckBox && !S.isEmpty()
                        && S.peek().view instanceof CheckBox) {
                    pathNode = S.pop();
                    path = pathNode.path;
                    if (path != null && !path.isEmpty()) {
                        final String leveledPathString = pathNode.path;
                        final String[] leveledPath = leveledPathString.split(",");
                        HnLogger.debug(TAG, "The checkbox path is "
                                + leveledPathString + ",length=" + leveledPath.length);
                        // For example, the path "0,2,1" sets pathDepth to 3 and levelPositions to
                        // 0, 2 and 1.
                        if (leveledPath.length > levelPositions.length) {
                            break;
                        }
                        pathDepth = leveledPath.length;
                        for (int i = 0; i < leveledPath.length; i++) {
                            try {
                                levelPositions[i] = Integer.parseInt(leveledPath[i]);
                            } catch (NumberFormatException error) {
                                HnLogger.error(TAG, "parse string"
                                        + " to int error, leveledPath[i] = "
                                        + leveledPath[i]);
                                pathDepth = 0;
                                inCheckBox = false;
                                break;
                            }
                        }
                    }
                }
                // The search ends after the first group that holds a checkbox, whether or not it
                // was hit.
                break;
            }

            if (inCheckBox && pathDepth > 0) {
                return div;
            }
        }
        if (!clicked && div instanceof ViewGroup) {
            if (HnLogger.isDebug()) {
                String levelPositionLogger = "[";
                for (int i = 0; i < pathDepth && i < levelPositions.length; i++) {
                    levelPositionLogger += levelPositions[i] + ",";
                }
                HnLogger.debug(TAG,
                        "Get checkable view mChildPositionOnLevel="
                                + levelPositionLogger + "]");
            }

            View selectedView = null;
            if (pathDepth > 0) {
                selectedView = div;
                // Index 0 is the row itself, so the walk starts at 1; "0,2,1" resolves to child 1
                // of child 2 of the row. A missing or non-group view on the way yields no match.
                for (int i = 1; i < pathDepth && i < levelPositions.length; i++) {
                    if (selectedView != null && (selectedView instanceof ViewGroup)) {
                        ViewGroup checkableLevelView = (ViewGroup) selectedView;
                        selectedView = checkableLevelView.getChildAt(levelPositions[i]);
                    } else {
                        selectedView = null;
                        break;
                    }
                }
            }
            if (selectedView != null && selectedView instanceof CheckBox
                    && isInCheckBox(selectedView, actionPointX)) {
                return div;
            }
        }

        HnLogger.info(TAG, "can not find checkable view");
        return null;
    }

    /**
     * Toggles the item's check state, or applies forcedState when forceSetState is set. It works
     * only in multiple mode, or in action-mode mode while a mode is active. It returns whether the
     * action mode or the item click listener handled the check.
     */
    public boolean performItemCheck(View view, int position, long id) {
        final HwRecyclerView list = recyclerView;
        final RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter == null) {
            return false;
        }

        final int choiceMode = this.choiceMode;
        if (choiceMode != 2
                && (choiceMode != 3
                    || actionMode == null)) {
            return false;
        }

        rangeStart = position;
        rangeEnd = RecyclerView.NO_POSITION;

        boolean checked;
        boolean checkedStateChanged = false;
        checked = !checkedPositions.get(position, false);
        // checkedStateChanged compares with the stored value, so a forced value equal to the
        // current state leaves the count unchanged and skips the view refresh.
        final boolean curCheckState = forceSetState ? forcedState : checked;
        checkedStateChanged =
                curCheckState != checkedPositions.get(position, false) ? true : false;
        checkedPositions.put(position, curCheckState);
        updateCheckedId(curCheckState, adapter, position);

        if (checkedStateChanged) {
            if (curCheckState) {
                checkedItemCount++;
            } else {
                checkedItemCount--;
            }
        }

        boolean handled = false;
        boolean dispatchItemClick = true;
        if (actionMode != null) {
            // While an action mode is active, the wrapper receives the change, which can end the
            // mode when the count reaches zero, and the normal item click is not dispatched.
            callbackWrapper.onItemCheckedStateChanged(actionMode, position,
                    id, curCheckState);
            handled = true;
            dispatchItemClick = false;
        }

        // Every attached child is refreshed from checkedPositions by its adapter position:
        // Checkable rows through setChecked, others through the activated state.
        if (checkedStateChanged) {
            final int count = list.getChildCount();
            for (int k = 0; k < count; k++) {
                final View childView = list.getChildAt(k);
                if (childView != null) {
                    RecyclerView.ViewHolder vh = list.getChildViewHolder(childView);
                    if (vh != null) {
                        int pos = vh.getAdapterPosition();

                        if (childView instanceof Checkable) {
                            ((Checkable) childView).setChecked(
                                    checkedPositions.get(pos));
                        } else {
                            childView.setActivated(checkedPositions.get(pos));
                        }
                    }
                }
            }
        }

        if (dispatchItemClick) {
            HwRecyclerView.OnItemClickListener oiCl = list.getOnItemClickListener();
            if (oiCl != null) {
                handled |= oiCl.onItemClick(view, position, view.getId());
            }
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
        }
        return handled;
    }

    public void registerDataObserver(RecyclerView.Adapter adapter) {
        if (null != adapter && adapter.hasStableIds()) {
            HnLogger.info(TAG, "registerAdapterDataObserver(mDataSetObserver)");
            dataObserver = new MultiChoiceDataObserver(this);
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    /**
     * Only mode 3 returns true, even when no action mode could be started. The first item is
     * checked and haptic feedback given only when a new mode actually starts.
     */
    public boolean startChoiceMode(int pos) {
        if (choiceMode == 3) {
            if (actionMode == null && callbackWrapper != null) {
                actionMode = recyclerView.startActionMode(callbackWrapper);
                if (actionMode != null) {
                    recyclerView.setItemChecked(pos, true);
                    recyclerView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Clears by position and by id and zeroes the count. It does not end an action mode or refresh
     * views; onDestroyActionMode requests a layout after calling clearChoices on the list.
     */
    public void clearChoices() {
        if (checkedPositions != null) {
            checkedPositions.clear();
        }
        if (checkedIds != null) {
            checkedIds.clear();
        }
        checkedItemCount = 0;
    }

    public void setItemCheckedState(int position, boolean value) {
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }

        if (choiceMode == 0) {
            return;
        }

        // Checking an item in mode 3 with no active mode starts one first, so the change below is
        // reported to it.
        if (value && choiceMode == 3
                && actionMode == null && callbackWrapper != null
                && callbackWrapper.userCallback != null) {
            actionMode = recyclerView.startActionMode(callbackWrapper);
        }

        if (choiceMode == 2
                || choiceMode == 3) {
            rangeStart = position;
            rangeEnd = RecyclerView.NO_POSITION;

            // The previous value defaults to false, so checking a position never set before counts
            // as a change.
            final boolean oldValue = checkedPositions.get(position);
            checkedPositions.put(position, value);
            updateCheckedId(value, adapter, position);

            final boolean valueChanged = oldValue != value;
            if (valueChanged) {
                if (value) {
                    checkedItemCount++;
                } else {
                    checkedItemCount--;
                }
            }

            if (choiceMode == 3
                    && actionMode != null) {
                final long id = adapter.getItemId(position);
                callbackWrapper.onItemCheckedStateChanged(
                        actionMode, position, id, value);
            }

            // A layout is requested only on a real change, so bound rows show the new state.
            if (valueChanged) {
                recyclerView.requestLayout();
            }
        }
    }

    /**
     * Keeps the id map in step with the position map. It does nothing when checkedIds is null or
     * the adapter lacks stable ids, and a checked item's stored position is overwritten.
     */
    public void updateCheckedId(boolean value, RecyclerView.Adapter adapter, int position) {
        if (null != checkedIds && adapter.hasStableIds()) {
            if (value) {
                checkedIds.put(adapter.getItemId(position), position);
            } else {
                checkedIds.delete(adapter.getItemId(position));
            }
        }
    }

    /**
     * Applies checked to every position between rangeStart and rangeEnd inclusive, in either
     * order. When unchecking, the anchor itself is skipped so it stays checked. For example, start
     * 7, end 3 and false uncheck 3 to 6 and leave 7. The saved anchors are written back after the
     * loop so later calls see the same range.
     */
    public void setRangeChecked(boolean checked) {
        int[] pos = new int[2];
        final int start = rangeStart;
        final int end = rangeEnd;
        if (start <= end) {
            pos[0] = start;
            pos[1] = end;
        } else {
            pos[0] = end;
            pos[1] = start;
        }
        for (int i = pos[0]; i <= pos[1]; i++) {
            if (i != start || checked) {
                recyclerView.setItemChecked(i, checked);
            }
        }

        rangeStart = start;
        rangeEnd = end;
    }

    /**
     * Toggles the row with a checkbox under the point. moveSelect is passed as findCheckableView's
     * clicked flag, so a true value records a new checkbox path and a false one reuses it.
     */
    public void selectAtPoint(float x, float y, boolean moveSelect) {
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        View firstView = null;
        firstView =  findCheckableView(x, y, moveSelect);
        if (firstView == null) {
            return;
        }
        final int pos = recyclerView.getChildLayoutPosition(firstView);
        if (!handledPositions.contains(pos)) {
            performItemCheck(firstView, pos, adapter.getItemId(pos));
            handledPositions.add(pos);
        }
    }
}
