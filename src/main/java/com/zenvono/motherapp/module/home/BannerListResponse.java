/*
 * Extends BaseResponse with an ArrayList of BannerListItem as data.
 */
package com.zenvono.motherapp.module.home;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class BannerListResponse extends BaseResponse {
    public ArrayList<BannerListItem> data;
}
