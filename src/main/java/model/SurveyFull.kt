/*
 * Exposes the survey package's SurveyFull under the model package.
 */
package model

typealias SurveyFull = survey.SurveyFull
