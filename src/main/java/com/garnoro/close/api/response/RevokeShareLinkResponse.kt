/*
 * Types BaseApiResponse with RevokeShareLinkResponseDto; the context and the nullable data go
 * straight to the base.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class RevokeShareLinkResponse(
    context: ResponseContext,
    data: RevokeShareLinkResponseDto?
) : BaseApiResponse<RevokeShareLinkResponseDto>(context, data)
