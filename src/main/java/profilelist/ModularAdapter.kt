package profilelist

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A list of labelled rows; a tap on one goes to [onRowClicked], a long press to [onRowLongClicked] when given. */
class ModularAdapter(
    private val onRowClicked: (Row) -> Any?,
    private val onRowLongClicked: ((Row) -> Any?)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** One row: its [label], the [value] shown under it and the navigation [destination] it opens. */
    data class Row(val label: String, val value: String?, val destination: Int)

    var rows: List<Row> = emptyList()
        private set

    fun submitList(list: List<Row>) {
        rows = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(parent.context)
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        view.setPadding(padding, padding, padding, padding)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        val view = holder.itemView as TextView
        view.text = listOfNotNull(row.label, row.value?.ifEmpty { null }).joinToString("\n")
        view.setTypeface(null, Typeface.NORMAL)
        view.setOnClickListener { onRowClicked(row) }
        view.setOnLongClickListener(onRowLongClicked?.let { callback -> { callback(row); true } })
    }
}
