package app.cards

/** A card on a feature screen; its button acts on [item]. */
class FeatureCard(val item: Any?)
