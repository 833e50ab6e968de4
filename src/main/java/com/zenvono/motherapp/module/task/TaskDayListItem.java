/*
 * Element type of everydaytask in GetTaskListContent, with the same seven String fields as
 * SignTaskListItem.
 */
package com.zenvono.motherapp.module.task;

public class TaskDayListItem {
    public String ids;
    public String taskname;
    public String yjhqjb;
    public String jinbi;
    public String sfwc;
    public String type;
    public String shangxian;
}
