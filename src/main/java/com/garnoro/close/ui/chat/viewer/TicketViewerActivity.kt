package com.garnoro.close.ui.chat.viewer

/** Lists the user's tickets from the chat (extra "items"), the way purchases are listed. */
class TicketViewerActivity : PurchasesViewerActivity()
