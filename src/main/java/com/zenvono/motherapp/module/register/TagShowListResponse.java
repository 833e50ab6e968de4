/*
 * Response extending BaseResponse whose data is a list of TagShowListItem entries.
 */
package com.zenvono.motherapp.module.register;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class TagShowListResponse extends BaseResponse {

    public ArrayList<TagShowListItem> data;
}
