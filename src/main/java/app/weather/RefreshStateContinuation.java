/*
 * Holds the suspended state of the static WeatherDetailViewModel.refreshState: the value delivered
 * on resume, the state label and a saved view model. invokeSuspend stores the value and re-enters
 * refreshState with the captured view model and this object.
 */
package app.weather;

public final class RefreshStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final WeatherDetailViewModel viewModel;

    public Object result;

    public int label;

    public WeatherDetailViewModel savedViewModel;

    public RefreshStateContinuation(WeatherDetailViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of the suspended state machine
        this.label |= Integer.MIN_VALUE;
        return WeatherDetailViewModel.refreshState(this.viewModel, this);
    }
}
