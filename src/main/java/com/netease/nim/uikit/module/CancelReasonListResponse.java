/*
 * Response type whose data payload is one CancelReasonContent object.
 */
package com.netease.nim.uikit.module;

import com.cynolia.httpclient.modle.BaseResponse;

public class CancelReasonListResponse extends BaseResponse {

    public CancelReasonContent data;
}
