/*
 * Response extending BaseResponse whose data is a list of SearchPicListItem entries.
 */
package com.zenvono.motherapp.module.search;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class SearchPicListResponse extends BaseResponse {

    public ArrayList<SearchPicListItem> data;
}
