/*
 * Extends BaseResponse with a data field that holds a plain string.
 */
package com.zenvono.motherapp.module.message;

import com.cynolia.httpclient.modle.BaseResponse;

public class MessageReadListResponse extends BaseResponse {
    public String data;
}
