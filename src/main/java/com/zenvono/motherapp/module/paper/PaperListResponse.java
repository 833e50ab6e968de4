/*
 * Response extending BaseResponse whose data is a list of PaperListItem objects.
 */
package com.zenvono.motherapp.module.paper;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class PaperListResponse extends BaseResponse {

    public ArrayList<PaperListItem> data;
}
