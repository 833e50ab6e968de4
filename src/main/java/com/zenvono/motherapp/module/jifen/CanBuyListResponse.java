/*
 * Extends BaseResponse with a data field that holds a plain string.
 */
package com.zenvono.motherapp.module.jifen;

import com.cynolia.httpclient.modle.BaseResponse;

public class CanBuyListResponse extends BaseResponse {
    public String data;
}
