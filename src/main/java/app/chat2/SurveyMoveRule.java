package app.chat2;

import L2.p_2;
import L2.w0_2;

import model.ItemType;

public final class SurveyMoveRule extends p_2 {
    // Survey items are skipped; every other pair goes to the base class, and the result is always true.
    @Override public final boolean f(w0_2 source, w0_2 target, int x, int y, int ax, int ay) {
        // Only the target is checked, so a survey source still goes to the base class.
        if (target.f_2 == ItemType.SURVEY.value) {
            return true;
        }
        super.f(source, target, x, y, ax, ay);
        return true;
    }
}
