package app.chat2;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import model.ItemType;

public final class SurveyMoveRule extends DefaultItemAnimator {
    // Survey items are skipped, finished at once; every other pair goes to the base class, and its result is always true.
    @Override public final boolean animateChange(ViewHolder source, ViewHolder target, int x, int y, int ax, int ay) {
        // Only the target is checked, so a survey source still goes to the base class.
        if (target.getItemViewType() == ItemType.SURVEY.value) {
            dispatchChangeFinished(source, true);
            if (target != source) dispatchChangeFinished(target, false);
            return false;
        }
        super.animateChange(source, target, x, y, ax, ay);
        return true;
    }
}
