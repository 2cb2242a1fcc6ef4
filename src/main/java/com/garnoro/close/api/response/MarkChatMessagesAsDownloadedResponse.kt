/*
 * Gives BaseApiResponse a concrete MarkChatMessagesAsDownloadedResponseDto type, passing the
 * context and the nullable data straight to it.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class MarkChatMessagesAsDownloadedResponse(
    context: ResponseContext,
    data: MarkChatMessagesAsDownloadedResponseDto?
) : BaseApiResponse<MarkChatMessagesAsDownloadedResponseDto>(context, data)
