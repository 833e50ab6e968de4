/*
 * Groups two task lists: singletask holds TaskSingleListItem entries and everydaytask holds
 * TaskDayListItem entries.
 */
package com.zenvono.motherapp.module.task;

import java.util.ArrayList;

public class GetTaskListContent {
    public ArrayList<TaskSingleListItem> singletask;
    public ArrayList<TaskDayListItem> everydaytask;
}
