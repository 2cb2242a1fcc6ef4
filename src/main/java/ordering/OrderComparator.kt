package ordering

import jb.SurveyQuestion

/** Kind 3 orders survey questions by their position in the survey. */
class OrderComparator(val kind: Int) : Comparator<SurveyQuestion> {
    override fun compare(a: SurveyQuestion, b: SurveyQuestion): Int = a.order.compareTo(b.order)
}
