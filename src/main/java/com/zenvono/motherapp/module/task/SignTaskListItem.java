/*
 * One SignTaskListResponse entry; its seven String fields match those of TaskDayListItem and
 * TaskSingleListItem exactly.
 */
package com.zenvono.motherapp.module.task;

public class SignTaskListItem {
    public String ids;
    public String taskname;
    public String yjhqjb;
    public String jinbi;
    public String sfwc;
    public String type;
    public String shangxian;
}
