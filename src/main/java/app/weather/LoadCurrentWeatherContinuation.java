/*
 * Holds the suspended state of WeatherDetailViewModel.loadCurrentWeather: the value delivered on
 * resume, the state label and a saved view model. invokeSuspend stores the value and re-enters
 * loadCurrentWeather with this same object.
 */
package app.weather;

public final class LoadCurrentWeatherContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final WeatherDetailViewModel viewModel;

    public Object result;

    public int label;

    public WeatherDetailViewModel savedViewModel;

    public LoadCurrentWeatherContinuation(WeatherDetailViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of the suspended state machine
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadCurrentWeather(this);
    }
}
