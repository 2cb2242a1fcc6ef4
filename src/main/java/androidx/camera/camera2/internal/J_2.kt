package androidx.camera.camera2.internal

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping
import kotlin.math.abs

/**
 * R8-merged small functions; [kind] 20: the live map's card pager, side cards shrink a little;
 * kind 10: the transport contexts that have stored events (a transaction block of the event store).
 */
class J_2(val kind: Int) : ViewPager2.PageTransformer, (SQLiteDatabase) -> Any? {
    override fun invoke(db: SQLiteDatabase): Any? = db.rawQuery(
        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
        arrayOf(),
    ).use { cursor ->
        val contexts = ArrayList<TransportContext>()
        while (cursor.moveToNext()) {
            contexts.add(
                TransportContext.builder()
                    .setBackendName(cursor.getString(1))
                    .setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                    .setExtras(cursor.getString(3)?.let { Base64.decode(it, Base64.DEFAULT) })
                    .build(),
            )
        }
        contexts
    }

    override fun transformPage(page: View, position: Float) {
        val scale = 1f - 0.1f * abs(position).coerceAtMost(1f)
        page.scaleY = scale
    }
}
