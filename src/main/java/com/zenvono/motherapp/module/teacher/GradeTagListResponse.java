/*
 * Extends BaseResponse with data as a list of GradeTagListItem entries.
 */
package com.zenvono.motherapp.module.teacher;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class GradeTagListResponse extends BaseResponse {
    public ArrayList<GradeTagListItem> data;
}
