package app.di

import analytics.AnalyticsSender
import android.util.TypedValue
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.SimpleDateFormat
import java.util.Locale
import nu.veldezo.sportid.R
import nu.veldezo.sportid.SportIdDesign
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/** What the SportID screens inject: analytics, the date-of-birth format and the screen design. */
val appModules: List<Module> = listOf(
    module {
        single { AnalyticsSender(FirebaseAnalytics.getInstance(androidContext())) }
        single { SimpleDateFormat("yyyy-MM-dd", Locale.US) }
        single {
            val value = TypedValue().takeIf { androidContext().theme.resolveAttribute(R.attr.registerDesign, it, true) }
            if (value?.data == 1) SportIdDesign.MATERIAL else SportIdDesign.VELDEZO
        }
    },
)
