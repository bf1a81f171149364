package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R

/**
 * The days of the AI answer's several-days weather card (AiHeadObserver): one item per day (its
 * week day, date, icon and weather text) over one temperature curve of all days, the days before
 * [startIndex] drawn as past. The list starts scrolled to the first day not past. Used by its
 * caller (which also hands whether the card is a saved one; nothing here differs for it); one
 * day is ui_56_dip wide.
 */
class WeatherDayAdapter(
    context: Context,
    recyclerView: RecyclerView,
    private val startIndex: Int,
    private val days: List<DayForecastData>,
    isHistory: Boolean?,
) : RecyclerView.Adapter<BindingViewHolder<DayForecastWeatherBinding>>() {
    private val dayWidth = context.resources.getDimensionPixelSize(R.dimen.ui_56_dip)
    private val curve = ChartCurve(context, false).apply {
        updateData(days, FloatArray(days.size) { dayWidth * (it + 0.5f) })
    }

    init {
        if (startIndex in days.indices) {
            recyclerView.scrollToPosition(startIndex)
        }
    }

    override fun getItemCount(): Int = days.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<DayForecastWeatherBinding> {
        val binding = DayForecastWeatherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams.width = dayWidth
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<DayForecastWeatherBinding>, position: Int) {
        val day = days[position]
        val binding = holder.binding
        binding.week.text = day.weatherWeek
        binding.date.text = day.weatherDate
        binding.type.text = day.weatherType
        binding.icon.loadImage(day.weatherIconUrl, day.weatherIconResId)
        binding.root.contentDescription = day.weatherContentDescription
        binding.chart.setData(curve, days, position, startIndex, dayWidth.toFloat())
    }
}

/**
 * The local icon for a weather description, day or night: the tree has no icon table for the
 * descriptions, so there is none (0) and the day's icon comes from its url.
 */
fun weatherIconRes(description: String?, isDay: Boolean): Int = 0
