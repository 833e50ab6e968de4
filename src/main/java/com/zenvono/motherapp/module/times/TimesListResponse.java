/*
 * Extends BaseResponse with data as one plain String value.
 */
package com.zenvono.motherapp.module.times;

import com.cynolia.httpclient.modle.BaseResponse;

public class TimesListResponse extends BaseResponse{
    public String data;
}
