package O3

/**
 * A purchase's subscription-update params (old purchase token, external transaction id, replacement
 * mode): the app replaces no subscription, so it sets none of them.
 */
class r_2
