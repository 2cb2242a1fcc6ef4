package weather

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.WeatherRepository

/** The weather of the event. Created by the DI graph (SwitchingProvider). */
class WeatherViewModel(
    val handle: SavedStateHandle,
    val weatherRepository: WeatherRepository,
) : ViewModel()
