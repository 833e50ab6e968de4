/*
 * Extends BaseResponse with an ArrayList of HotListItem as data.
 */
package com.zenvono.motherapp.module.home;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class HotListResponse extends BaseResponse {
    public ArrayList<HotListItem> data;
}
