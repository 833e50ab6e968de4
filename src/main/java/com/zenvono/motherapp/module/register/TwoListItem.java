package com.zenvono.motherapp.module.register;

/**
 * ids	 String	标签id
 * field	 String	标签内容
 */
public class TwoListItem {

    /**
     * Same fields as OneListItem; the two classes differ only by name.
     */
    public String ids;
    public String field;
}
