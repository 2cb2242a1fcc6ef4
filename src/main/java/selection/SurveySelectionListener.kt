package selection

import android.view.View
import android.widget.AdapterView
import com.garnoro.close.ui.chat.detail.view.SurveyActionView

/** Hands the spinner's selection to the survey action view (the trailing prompt selects no option). */
class SurveySelectionListener(val actionView: SurveyActionView) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        actionView.selectAt(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        actionView.selectAt(-1)
    }
}
