/*
 * Binds SetAppUserLocationResponseDto to BaseApiResponse, passing the context and the nullable
 * data through unchanged.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class SetAppUserLocationResponse(
    context: ResponseContext,
    data: SetAppUserLocationResponseDto?
) : BaseApiResponse<SetAppUserLocationResponseDto>(context, data)
