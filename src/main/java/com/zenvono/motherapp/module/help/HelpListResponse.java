/*
 * Extends BaseResponse with an ArrayList of HelpListItem as data.
 */
package com.zenvono.motherapp.module.help;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class HelpListResponse extends BaseResponse {
    public ArrayList<HelpListItem> data;
}
