package image

import android.app.Application
import android.content.ContextWrapper

/**
 * What ProviderFactory builds on the application for InAppProductsRepository (R8 left it under
 * this name): the application's context, which the Play Billing client is made with.
 */
class ImageLoader(application: Application) : ContextWrapper(application) {
    companion object
}
