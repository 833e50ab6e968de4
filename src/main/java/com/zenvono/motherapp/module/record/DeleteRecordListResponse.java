/*
 * Response extending BaseResponse with a single string in its data field.
 */
package com.zenvono.motherapp.module.record;

import com.cynolia.httpclient.modle.BaseResponse;

public class DeleteRecordListResponse extends BaseResponse {

    public String data;
}
