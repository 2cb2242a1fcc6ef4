package surveys

typealias SurveyFull = model.SurveyFull
