/*
 * Extends BaseResponse with data as a list of SignDayListItem entries.
 */
package com.zenvono.motherapp.module.sign;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class SignDayListResponse extends BaseResponse {
    public ArrayList<SignDayListItem> data;
}
