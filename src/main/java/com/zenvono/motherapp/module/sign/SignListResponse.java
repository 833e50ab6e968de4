/*
 * Extends BaseResponse with data as a single String rather than a structured object.
 */
package com.zenvono.motherapp.module.sign;

import com.cynolia.httpclient.modle.BaseResponse;

public class SignListResponse extends BaseResponse {
    public String data;
}
