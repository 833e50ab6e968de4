/*
 * Response extending BaseResponse whose data field carries one string value.
 */
package com.zenvono.motherapp.module.record;

import com.cynolia.httpclient.modle.BaseResponse;

public class AddRecordListResponse extends BaseResponse {

    public String data;
}
