/*
 * Response extending BaseResponse whose data is a list of SearchTagListItem entries.
 */
package com.zenvono.motherapp.module.search;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class SearchTagListResponse extends BaseResponse {

    public ArrayList<SearchTagListItem> data;
}
