/*
 * Mutable bag of dialog settings that callers fill in field by field before building a dialog. The
 * constructor keeps the themed context and takes a LayoutInflater from it, so views inflated for
 * the dialog use that theme.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertDialogParams
{
  public final Context context;
  public CharSequence[] items;
  public final LayoutInflater inflater;
  public View customView;
  public View view;
  public ListAdapter adapter;
  public DialogInterface.OnClickListener negativeButtonListener;
  public CharSequence negativeButtonText;
  public DialogInterface.OnClickListener neutralButtonListener;
  public CharSequence title;
  public CharSequence message;
  /**
   * Starts at -1 rather than 0, so no index is preselected. Every other field starts at the Java
   * default of null or false.
   */
  public int checkedItem = -1;
  public boolean isChecked;
  public boolean[] checkedItems;
  public boolean isCheckedMulti;
  public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
  public DialogInterface.OnClickListener positiveButtonListener;
  public CharSequence positiveButtonText;
  public DialogInterface.OnKeyListener onKeyListener;
  public Drawable icon;
  
  public AlertDialogParams(ContextThemeWrapper themeWrapper)
  {
    context = themeWrapper;
    // Taking the inflater from the ContextThemeWrapper, not from a base context, ties inflated
    // views to the wrapper's theme.
    inflater = ((LayoutInflater)themeWrapper.getSystemService("layout_inflater"));
  }
}
