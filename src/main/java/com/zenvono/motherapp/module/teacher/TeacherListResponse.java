/*
 * Extends BaseResponse with data as a list of TeacherListItem groups.
 */
package com.zenvono.motherapp.module.teacher;

import com.cynolia.httpclient.modle.BaseResponse;

import java.util.ArrayList;

public class TeacherListResponse extends BaseResponse {
    public ArrayList<TeacherListItem> data;
}
