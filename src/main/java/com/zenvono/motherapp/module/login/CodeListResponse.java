/*
 * Extends BaseResponse with a data field that holds a plain string.
 */
package com.zenvono.motherapp.module.login;

import com.cynolia.httpclient.modle.BaseResponse;

public class CodeListResponse extends BaseResponse {
    public String data;
}
