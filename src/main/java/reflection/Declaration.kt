/*
 * Lets this package refer to app.declaration's Declaration by its short name.
 */
package reflection

typealias Declaration = app.declaration.Declaration
