/*
 * Response extending BaseResponse whose data is a list of SearchAnsListItem entries.
 */
package com.zenvono.motherapp.module.search;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class SearchAnsListResponse extends BaseResponse {

    public ArrayList<SearchAnsListItem> data;
}
