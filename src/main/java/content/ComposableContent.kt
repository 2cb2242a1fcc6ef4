package content

/** The screens' Compose content holder under the name the live map imports it by. */
typealias ComposableContent = app.click.ComposeContentLambda
