/*
 * Extends BaseResponse with a plain string as its data; nothing here parses it.
 */
package com.zenvono.motherapp.module.help;

import com.cynolia.httpclient.modle.BaseResponse;

public class FeedbackListResponse extends BaseResponse {
    public String data;
}
