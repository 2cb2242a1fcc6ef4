/*
 * Builds the single Koin module for the SportID screens: singletons for analytics, a fixed-pattern
 * date format, the design read from the theme, and a repository backed by a Retrofit client with
 * Moshi JSON, then three view model factories whose arguments Koin resolves by type from these
 * singles. Koin creates each single on first request and reuses that instance afterwards.
 */
package app.di

import analytics.AnalyticsSender
import android.util.TypedValue
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.SimpleDateFormat
import java.util.Locale
import nu.veldezo.sportid.R
import nu.veldezo.sportid.SportIdDesign
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import app.registration.RegistrationViewModel
import app.sport.SportIdApi
import app.sport.SportIdRepository
import image.ImageViewModel
import registration.RegisterViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import network.BackendUrl
import nu.veldezo.sportid.data.model.UserToken
import nu.veldezo.sportid.data.model.UserTokenJsonAdapter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import org.koin.core.module.Module
import org.koin.dsl.module

/** What the SportID screens inject: analytics, the date-of-birth format, the screen design, the account calls and the form's view model. */
val appModules: List<Module> = listOf(
    module {
        single { AnalyticsSender(FirebaseAnalytics.getInstance(androidContext())) }
        // Locale.US keeps the formatted digits ASCII whatever the device locale is.
        single { SimpleDateFormat("yyyy-MM-dd", Locale.US) }
        single {
            // resolveAttribute returns false when the theme lacks registerDesign; takeIf then
            // yields null, so the default design is used.
            val value = TypedValue().takeIf { androidContext().theme.resolveAttribute(R.attr.registerDesign, it, true) }
            // Only a resolved value of exactly 1 selects MATERIAL; any other value, or a missing
            // attribute, gives VELDEZO.
            if (value?.data == 1) SportIdDesign.MATERIAL else SportIdDesign.VELDEZO
        }
        // SportID accounts are kept by the event backend.
        single {
            // Moshi asks factories in the order they are added, so UserToken gets its own adapter
            // and the reflective factory handles only the other types.
            val moshi = Moshi.Builder()
                .add { type, _, moshi -> if (type == UserToken::class.java) UserTokenJsonAdapter(moshi) else null }
                .add(KotlinJsonAdapterFactory()).build()
            val retrofit = Retrofit.Builder().baseUrl(BackendUrl.of("https://api.raceapp.example/v1/"))
                .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
            SportIdRepository(retrofit.create(SportIdApi::class.java))
        }
        // Each get() is resolved by the parameter's type from the singles above; a type with no
        // binding fails when the view model is created.
        viewModel { RegistrationViewModel(get(), get(), get()) }
        viewModel { ImageViewModel(get()) }
        viewModel { RegisterViewModel(get(), get(), get(), androidContext()) }
    },
)
