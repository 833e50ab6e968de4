/*
 * Extends BaseResponse with data as a list of JiFenListItem entries.
 */
package com.zenvono.motherapp.module.jifen;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class JiFenListResponse extends BaseResponse {
    public ArrayList<JiFenListItem> data;
}
