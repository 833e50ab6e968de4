/*
 * Extends BaseResponse with an ArrayList of HelpTagListItem as data.
 */
package com.zenvono.motherapp.module.help;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class HelpTagListResponse extends BaseResponse {
    public ArrayList<HelpTagListItem> data;
}
