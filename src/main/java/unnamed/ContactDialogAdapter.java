/*
 * Shows phone numbers in a RecyclerView inside an AlertDialog, one row per SuggestData2 entry.
 * onCreateViewHolder inflates the item_contact_dialog row. onBindViewHolder fills in the number
 * and a type label, then attaches a click handler that carries the adapter and the row position.
 * The type label is a localized string chosen from the numeric type code; for code "0", or for a
 * code not listed, the entry's custom label is used instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ContactDialogAdapter extends RecyclerView.Adapter<ContactViewHolder> {
    public final boolean cancelable;
    public final int modeFlag;
    public final Context context;
    public final AlertDialog dialog;
    /**
     * Starts empty, so getItemCount is 0 and no rows appear until entries are added to this public
     * list.
     */
    public final ArrayList<SuggestData2> items = new ArrayList<>();

    public ContactDialogAdapter(Context context, int modeFlag, AlertDialog alertDialog, String text, boolean cancelable) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.modeFlag = modeFlag;
        this.dialog = alertDialog;
        this.cancelable = cancelable;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
        NBSActionInstrumentation.setRowTagForList(contactViewHolder, i);
        ContactViewHolder holder = contactViewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The lookup can give null, and every later use of the entry guards against it; a null
        // entry clears the type view and leaves the number view as it was.
        SuggestData2 suggestData = ListUtils.getItem(i, this.items);
        if (suggestData != null) {
            String phoneNumber = suggestData.phoneNumber;
            if (phoneNumber != null) {
                // Shows the number after CommonUtils.getDisplayText formats it; a null number
                // leaves a recycled holder showing the previous row's number.
                String displayText = CommonUtils.getDisplayText(phoneNumber);
                holder.numberView.setText(displayText);
            }
        }
        // Shows the raw type code first; it stays visible when the code is unknown and no custom
        // label exists.
        holder.typeView.setText(suggestData != null ? suggestData.phoneNumberType : null);
        String type = suggestData != null ? suggestData.phoneNumberType : null;
        // A known type leaves the block; anything else falls back to the custom type.
        typeSet:
        {
            if (type != null) {
                // Each case value is the String hashCode of the literal it then checks with
                // equals, so "12" lands on 49*31+50 = 1569. A hash match with an unequal string
                // falls to the custom label.
                switch (type.hashCode()) {
                    case 48:
                        // Type "0" always takes the custom label, even when that label is blank.
                        if (type.equals("0")) {
                            holder.typeView.setText(suggestData.phoneNumberTypeCustomize);
                            break typeSet;
                        }
                        break;
                    case 49:
                        if (type.equals("1")) {
                            holder.typeView.setText(this.context.getResources().getString(R.string.authority_contactperson_residential));
                            break typeSet;
                        }
                        break;
                    case 50:
                        if (type.equals("2")) {
                            holder.typeView.setText(this.context.getResources().getString(R.string.authority_contactperson_mobile_phone));
                            break typeSet;
                        }
                        break;
                    case 51:
                        if (type.equals("3")) {
                            holder.typeView.setText(this.context.getResources().getString(R.string.authority_contactperson_unit));
                            break typeSet;
                        }
                        break;
                    case 52:
                        if (type.equals("4")) {
                            holder.typeView.setText(this.context.getResources().getString(R.string.authority_contactperson_Unit_fax));
                            break typeSet;
                        }
                        break;
                    case 53:
                        if (type.equals("5")) {
                            holder.typeView.setText(this.context.getResources().getString(R.string.authority_contactperson_Home_fax));
                            break typeSet;
                        }
                        break;
                    case 54:
                        if (type.equals("6")) {
                            holder.typeView.setText(this.context.getResources().getString(R.string.authority_contactperson_Pager));
                            break typeSet;
                        }
                        break;
                    case 55:
                        if (type.equals("7")) {
                            holder.typeView.setText(this.context.getResources().getString(R.string.authority_contactperson_other));
                            break typeSet;
                        }
                        break;
                    case 1569:
                        if (type.equals("12")) {
                            holder.typeView.setText(this.context.getResources().getString(R.string.authority_contactperson_switchboard));
                            break typeSet;
                        }
                        break;
                }
            }
            // Reached for a null type or for one not listed above, such as "8". A non-blank custom
            // label replaces the raw code; otherwise the raw code stays and is logged as an error.
            String customType = suggestData != null ? suggestData.phoneNumberTypeCustomize : null;
            if (customType == null || StringsKt.isBlank(customType)) {
                LogUtils.INSTANCE.e("ContactDialogAdapter", StringUtils3.concat("phonenumber_type:", suggestData != null ? suggestData.phoneNumberType : null));
            } else {
                holder.typeView.setText(suggestData != null ? suggestData.phoneNumberTypeCustomize : null);
                LogUtils.INSTANCE.i("ContactDialogAdapter", "phone type is custom");
            }
        }
        // A new handler is built on each bind with selector 6 and the position i captured now, not
        // read at click time.
        holder.itemView.setOnClickListener(new ClickDispatcher4(this, i, 6));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final ContactViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing attachToRoot false lets RecyclerView attach the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_dialog, parent, false);
        Intrinsics.checkNotNull(view);
        return new ContactViewHolder(view);
    }
}
