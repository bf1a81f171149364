package unnamed;

import android.app.Activity;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One row of the AI history page (AiSoHistoryAdapter creates and binds it): the row's views, the
 * page's view model (selection, the answers' renderer), the page activity a tap opens the entry
 * from, and the date form of the row's time (the locale's date and time).
 */
public final class AiHistoryViewHolder extends RecyclerView.ViewHolder {
    /** The page's single row type. */
    public static final int VIEW_TYPE = 0;

    public final Activity activity;
    public final AiHistoryViewModel aiHistoryVM;
    public final HistoryItemBinding2 binding;
    public final SimpleDateFormat dateFormat;

    public AiHistoryViewHolder(Activity activity, ViewGroup parent, AiHistoryViewModel aiHistoryVM) {
        this(activity, HistoryItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false), aiHistoryVM);
    }

    private AiHistoryViewHolder(Activity activity, HistoryItemBinding2 binding, AiHistoryViewModel aiHistoryVM) {
        super(binding.getRoot());
        this.activity = activity;
        this.binding = binding;
        this.aiHistoryVM = aiHistoryVM;
        Locale locale = Locale.getDefault();
        this.dateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "yMdHm"), locale);
    }
}
