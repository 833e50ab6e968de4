/*
 * Extends BaseResponse with a plain string as its data; nothing here parses it.
 */
package com.zenvono.motherapp.module.evaluate;

import com.cynolia.httpclient.modle.BaseResponse;

public class EvaluateListResponse extends BaseResponse {
    public String data;
}
