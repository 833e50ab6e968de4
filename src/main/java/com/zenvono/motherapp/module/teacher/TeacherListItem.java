/*
 * One TeacherListResponse entry: the Strings field, ids and miaoshu, plus a nested
 * hotNursery_teachers list of TeacherTwoListItem.
 */
package com.zenvono.motherapp.module.teacher;

import java.util.ArrayList;

public class TeacherListItem {
    public ArrayList<TeacherTwoListItem> hotNursery_teachers;
    public String field;
    public String ids;
    public String miaoshu;
}
