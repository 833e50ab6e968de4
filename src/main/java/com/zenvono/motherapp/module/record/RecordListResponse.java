/*
 * Response extending BaseResponse whose data is a list of RecordListItem entries.
 */
package com.zenvono.motherapp.module.record;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class RecordListResponse extends BaseResponse {

    public ArrayList<RecordListItem> data;
}
