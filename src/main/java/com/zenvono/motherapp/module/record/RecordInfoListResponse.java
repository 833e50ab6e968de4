/*
 * Response extending BaseResponse whose data is one RecordListContent, not a list.
 */
package com.zenvono.motherapp.module.record;

import com.cynolia.httpclient.modle.BaseResponse;

public class RecordInfoListResponse extends BaseResponse {

    public RecordListContent data;
}
