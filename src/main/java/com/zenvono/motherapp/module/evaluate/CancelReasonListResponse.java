/*
 * Extends BaseResponse with a single CancelReasonContent object, not a list, as its data.
 */
package com.zenvono.motherapp.module.evaluate;

import com.cynolia.httpclient.modle.BaseResponse;

public class CancelReasonListResponse extends BaseResponse {
    public CancelReasonContent data;
}
