/*
 * Response extending BaseResponse whose data is a list of QuesListItem entries.
 */
package com.zenvono.motherapp.module.ques;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class QuesListResponse extends BaseResponse {

    public ArrayList<QuesListItem> data;
}
