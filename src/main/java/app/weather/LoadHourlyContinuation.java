/*
 * Holds the suspended state of WeatherDetailViewModel.loadHourly: the value delivered on resume,
 * the state label and a saved view model. invokeSuspend stores the value and re-enters loadHourly
 * with this same object.
 */
package app.weather;

public final class LoadHourlyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final WeatherDetailViewModel viewModel;

    public Object result;

    public int label;

    public WeatherDetailViewModel savedViewModel;

    public LoadHourlyContinuation(WeatherDetailViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of the suspended state machine
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadHourly(this);
    }
}
