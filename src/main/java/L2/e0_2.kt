package L2

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.LayoutParams under its R8 name. */
typealias e0_2 = RecyclerView.LayoutParams
