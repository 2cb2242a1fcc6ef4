package survey

/** How a survey detail asks: a choice among its questions (a selector) or a free text per question. */
enum class DetailViewType {
    DETAIL_VIEW_SELECTOR,
    DETAIL_VIEW_TEXT,
}
