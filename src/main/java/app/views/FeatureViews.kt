package app.views

import android.content.res.ColorStateList
import android.widget.Button
import app.actions.ActionHandler
import app.cards.FeatureBanner
import app.cards.FeatureCard
import app.sponsors.SponsorButtonHolder
import nu.veldezo.event_core.data.model.Sponsor

/** Binds the buttons of feature cards, banners and sponsor rows to their actions. */
object FeatureViews {
    fun colorStateListOf(color: Int): ColorStateList = ColorStateList.valueOf(color)

    fun bindAction(card: FeatureCard, button: Button, handler: ActionHandler) {
        button.setOnClickListener { handler.onAction(card.item) }
    }

    fun bindAction(banner: FeatureBanner, button: Button, handler: ActionHandler) {
        button.setOnClickListener { handler.onAction(banner.item) }
    }

    fun bindAction(holder: SponsorButtonHolder, button: Button, onClick: (Sponsor) -> Unit) {
        button.setOnClickListener { onClick(holder.sponsor) }
    }
}
