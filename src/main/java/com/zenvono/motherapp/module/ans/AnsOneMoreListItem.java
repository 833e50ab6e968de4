/*
 * Top level of a three-level tag tree whose children sit in articletaglist as AnsOneTwoListItem.
 */
package com.zenvono.motherapp.module.ans;

import java.util.ArrayList;

public class AnsOneMoreListItem {
	public String ids;
	public String title;
	public String parid;
	public ArrayList<AnsOneTwoListItem> articletaglist;
}
