/*
 * Response extending BaseResponse whose data is one SearchAllListContent object.
 */
package com.zenvono.motherapp.module.search;

import com.cynolia.httpclient.modle.BaseResponse;

public class SearchAllListResponse extends BaseResponse {

    public SearchAllListContent data;
}
