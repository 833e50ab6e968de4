/*
 * Extends BaseResponse with data as a single plain String.
 */
package com.zenvono.motherapp.module.times;

import com.cynolia.httpclient.modle.BaseResponse;

public class TimesQuesListResponse extends BaseResponse{
    public String data;
}
