/*
 * View-binding helpers for article cards. Both card bindings hide their root when the resource
 * holds no article; otherwise they fill the title, the HTML description and an optional link
 * button through bindText, and the featured card also loads its image with Coil.
 */
package nu.veldezo.event_core.feature.article

import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import network.json.Resource
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.databinding.ArticleFeaturedBinding
import nu.veldezo.event_core.databinding.ArticleGeneralBinding
import nu.veldezo.shared.data.network.Status
import coil.load

/** A null state is a fetch still running. */
val Resource<*>?.isLoading: Boolean get() = this == null

/**
 * A null resource is never a success.
 */
val Resource<*>?.isSuccess: Boolean get() = this?.status == Status.SUCCESS

fun ArticleFeaturedBinding.bind(resource: Resource<Article>?) {
    val article = resource?.data
    // The card is hidden for a null resource and for any resource whose data is null, whatever its
    // status.
    root.isVisible = article != null
    if (article == null) return
    image.load(article.imageUrl)
    bindText(title, description, button, article)
}

fun ArticleGeneralBinding.bind(resource: Resource<Article>?) {
    val article = resource?.data
    root.isVisible = article != null
    if (article == null) return
    bindText(title, description, button, article)
}

private fun bindText(title: TextView, description: TextView, button: Button, article: Article) {
    title.text = article.title
    description.text = HtmlCompat.fromHtml(article.description.full, HtmlCompat.FROM_HTML_MODE_COMPACT)
    // LinkMovementMethod makes the links in the parsed HTML tappable.
    description.movementMethod = LinkMovementMethod.getInstance()
    // The button is shown only when the article has a link to open.
    button.isVisible = article.buttonUrl != null
    button.text = article.buttonText
    button.setOnClickListener {
        it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(article.buttonUrl)))
    }
}
