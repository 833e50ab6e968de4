package com.zenvono.motherapp.module.register;

/**
 * ids	 String	标签id
 * field	 String	标签内容
 * ischoose	 String	0未选择事件 1选择后的事件
 */
public class EditAllListItem {

    public String ids;
    public String field;
    /**
     * Compare ischoose as the String "0" or "1", not as a boolean.
     */
    public String ischoose;
}
