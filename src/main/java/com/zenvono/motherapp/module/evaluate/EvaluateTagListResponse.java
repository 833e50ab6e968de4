/*
 * Extends BaseResponse with an ArrayList of EvaluateTagListItem as data; the list stays null until
 * something assigns it.
 */
package com.zenvono.motherapp.module.evaluate;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class EvaluateTagListResponse extends BaseResponse {
    public ArrayList<EvaluateTagListItem> data;
}
