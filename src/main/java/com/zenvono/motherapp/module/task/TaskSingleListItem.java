/*
 * Element type of singletask in GetTaskListContent; it shares all seven String fields with
 * TaskDayListItem.
 */
package com.zenvono.motherapp.module.task;

public class TaskSingleListItem {
    public String ids;
    public String taskname;
    public String yjhqjb;
    public String jinbi;
    public String sfwc;
    public String type;
    public String shangxian;
}
