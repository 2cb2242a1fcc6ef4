package app.common

/** The analytics a view model reports its clicks to: the same merged class as selfie.TemplateService. */
typealias EventRouter = selfie.TemplateService
