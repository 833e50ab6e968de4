/*
 * Response extending BaseResponse whose data is a list of RecordByDateListItem entries.
 */
package com.zenvono.motherapp.module.record;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class RecordByDateListResponse extends BaseResponse {

    public ArrayList<RecordByDateListItem> data;
}
