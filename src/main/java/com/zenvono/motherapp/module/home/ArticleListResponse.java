/*
 * Extends BaseResponse with an ArrayList of ArticleListItem as data.
 */
package com.zenvono.motherapp.module.home;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class ArticleListResponse extends BaseResponse {
    public ArrayList<ArticleListItem> data;
}
