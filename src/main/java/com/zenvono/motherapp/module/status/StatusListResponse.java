/*
 * Extends BaseResponse with data as a list of StatusListItem entries.
 */
package com.zenvono.motherapp.module.status;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class StatusListResponse extends BaseResponse {
    public ArrayList<StatusListItem> data;
}
