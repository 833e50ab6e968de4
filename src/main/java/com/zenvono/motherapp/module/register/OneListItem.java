package com.zenvono.motherapp.module.register;

/**
 * ids	 String	标签id
 * field	 String	标签内容
 */
public class OneListItem {

    /**
     * Same shape as TwoListItem: a tag id and its text.
     */
    public String ids;
    public String field;
}
