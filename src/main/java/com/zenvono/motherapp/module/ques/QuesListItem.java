/*
 * Holds five strings for one entry; time, day and month are kept as strings, not dates.
 */
package com.zenvono.motherapp.module.ques;

/**
 * “id” : “”,
 * “time” : “”,
 * “day” : “”,
 * “month” : “”,
 * “content” : “”
 */
public class QuesListItem {

    public String id;
    public String time;
    public String day;
    public String month;
    public String content;
}
