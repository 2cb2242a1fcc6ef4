/*
 * Gives app.chat code the chat package's template and condition services.
 */
package app.chat

typealias TemplateService = chat.TemplateService
typealias ConditionService = chat.ConditionService
