/*
 * Response extending BaseResponse whose data is a list of SearchTeacherListItem entries.
 */
package com.zenvono.motherapp.module.search;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class SearchTeacherListResponse extends BaseResponse {

    public ArrayList<SearchTeacherListItem> data;
}
