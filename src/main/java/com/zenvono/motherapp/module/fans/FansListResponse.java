/*
 * Extends BaseResponse with an ArrayList of FansListItem as data.
 */
package com.zenvono.motherapp.module.fans;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class FansListResponse extends BaseResponse {
    public ArrayList<FansListItem> data;
}
