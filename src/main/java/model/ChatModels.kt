package model

/** The Close SDK's chat models under the names the chat screens import. */
typealias ChatMessage = jb.ChatMessage
typealias Show = jb.Show
typealias ProductInfo = jb.ProductInfo
