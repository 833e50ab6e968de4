/*
 * Extends BaseResponse with data as a single plain String.
 */
package com.zenvono.motherapp.module.teacher;

import com.cynolia.httpclient.modle.BaseResponse;

public class WorkStatusListResponse extends BaseResponse {
    public String data;
}
