package click

import android.view.View
import com.garnoro.close.ui.chat.detail.view.SurveyActionView

/** Kind 7: the survey action's submit button submits the selected option. */
class ClickHandler(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as SurveyActionView).submit()
    }
}
