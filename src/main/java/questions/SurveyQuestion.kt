/*
 * Lets this package refer to jb.SurveyQuestion as SurveyQuestion.
 */
package questions

typealias SurveyQuestion = jb.SurveyQuestion
