/*
 * Response type for a cancel evaluation, carrying a string data payload.
 */
package com.netease.nim.uikit.module;

import com.cynolia.httpclient.modle.BaseResponse;

public class EvaluateCancelListResponse extends BaseResponse {
    public String data;
}
