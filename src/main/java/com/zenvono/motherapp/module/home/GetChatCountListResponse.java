/*
 * Extends BaseResponse with a plain string as its data; nothing here parses it.
 */
package com.zenvono.motherapp.module.home;

import com.cynolia.httpclient.modle.BaseResponse;

public class GetChatCountListResponse extends BaseResponse {
    public String data;
}
