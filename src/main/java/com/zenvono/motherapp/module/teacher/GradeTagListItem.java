/*
 * Wraps a single String, val, as one entry of the GradeTagListResponse list.
 */
package com.zenvono.motherapp.module.teacher;

public class GradeTagListItem {
    public String val;
}
