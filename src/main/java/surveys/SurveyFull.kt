/*
 * Re-exports survey.SurveyFull under the surveys package name.
 */
package surveys

typealias SurveyFull = survey.SurveyFull
