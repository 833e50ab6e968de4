/*
 * Extends BaseResponse with data as a single MessageListItem record.
 */
package com.zenvono.motherapp.module.message;

import com.cynolia.httpclient.modle.BaseResponse;

public class MessageInfoListResponse extends BaseResponse {
    public MessageListItem data;
}
