package app.cards

/** A banner on a feature screen; its button acts on [item]. */
class FeatureBanner(val item: Any?)
