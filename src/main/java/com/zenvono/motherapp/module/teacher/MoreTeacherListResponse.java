/*
 * Extends BaseResponse with data as a list of MoreTeacherListItem entries.
 */
package com.zenvono.motherapp.module.teacher;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class MoreTeacherListResponse extends BaseResponse {
    public ArrayList<MoreTeacherListItem> data;
}
