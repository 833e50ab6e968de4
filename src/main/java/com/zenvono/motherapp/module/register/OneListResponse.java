/*
 * Response extending BaseResponse whose data is a list of OneListItem entries.
 */
package com.zenvono.motherapp.module.register;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class OneListResponse extends BaseResponse {

    public ArrayList<OneListItem> data;
}
