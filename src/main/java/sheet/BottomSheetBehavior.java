package sheet;

import android.view.View;
import androidx.annotation.NonNull;

/**
 * Material's BottomSheetBehavior with the settling state its settle task reads: L the current
 * state, M the settle step (null: none running), N(state) sets the state.
 */
public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {
    /** One step of a running settle animation; false once it has ended. */
    public interface Settler {
        boolean continueSettling();
    }

    public Settler M;
    public int L = getState();

    public BottomSheetBehavior() {
        addBottomSheetCallback(new BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                L = newState;
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {}
        });
    }

    public void N(int state) {
        setState(state);
    }
}
