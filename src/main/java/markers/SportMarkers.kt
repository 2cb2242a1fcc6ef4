package markers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.util.AppColors

/** Map markers of events: the sport's icon on a round pin, larger and in the theme colour when selected. */
object SportMarkers {
    fun icon(context: Context, sport: Sport, selected: Boolean): BitmapDescriptor {
        val density = context.resources.displayMetrics.density
        val size = ((if (selected) 48 else 36) * density).toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = if (selected) AppColors.primaryColor().defaultColor else 0xFF555555.toInt()
        }
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        ContextCompat.getDrawable(context, sport.iconRes)?.let { icon ->
            val inset = size / 5
            icon.setBounds(inset, inset, size - inset, size - inset)
            icon.setTint(0xFFFFFFFF.toInt())
            icon.draw(canvas)
        }
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
