/*
 * Types BaseApiResponse with SetDeviceParametersResponseDto, handing the context and the nullable
 * data straight through.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponse
import com.garnoro.close.api.base.ResponseContext

class SetDeviceParametersResponse(
    context: ResponseContext,
    data: SetDeviceParametersResponseDto?
) : BaseApiResponse<SetDeviceParametersResponseDto>(context, data)
