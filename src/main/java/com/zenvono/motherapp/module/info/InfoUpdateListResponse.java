/*
 * Extends BaseResponse with a plain string as its data; nothing here parses it.
 */
package com.zenvono.motherapp.module.info;

import com.cynolia.httpclient.modle.BaseResponse;

public class InfoUpdateListResponse extends BaseResponse {
    public String data;
}
