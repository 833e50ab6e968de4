/*
 * Response extending BaseResponse whose data is a list of TwoListItem entries.
 */
package com.zenvono.motherapp.module.register;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class TwoListResponse extends BaseResponse {

    public ArrayList<TwoListItem> data;
}
