/*
 * Response extending BaseResponse whose data is a list of MsgHistoryListItem entries.
 */
package com.zenvono.motherapp.module.msg;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class MsgHistoryListResponse extends BaseResponse {

    public ArrayList<MsgHistoryListItem> data;
}
