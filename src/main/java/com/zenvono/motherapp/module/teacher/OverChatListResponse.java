/*
 * Extends BaseResponse with data as one plain String value.
 */
package com.zenvono.motherapp.module.teacher;

import com.cynolia.httpclient.modle.BaseResponse;

public class OverChatListResponse extends BaseResponse {
    public String data;
}
