/*
 * Middle tree level: sits in AnsOneMoreListItem.articletaglist and holds AnsOneThreeListItem
 * children.
 */
package com.zenvono.motherapp.module.ans;

import java.util.ArrayList;

public class AnsOneTwoListItem {
	public String ids;
	public String title;
	public String parid;
	public ArrayList<AnsOneThreeListItem> articletaglist;
}
