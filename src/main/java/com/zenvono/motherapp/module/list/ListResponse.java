/*
 * Extends BaseResponse with data as a list of MoreListItem entries.
 */
package com.zenvono.motherapp.module.list;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class ListResponse extends BaseResponse {
    public ArrayList<MoreListItem> data;
}
