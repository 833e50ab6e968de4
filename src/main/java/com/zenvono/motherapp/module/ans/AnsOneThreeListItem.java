/*
 * Leaf of the tag tree, held in AnsOneTwoListItem.articletaglist; it has no child list.
 */
package com.zenvono.motherapp.module.ans;

public class AnsOneThreeListItem {
	public String ids;
	public String title;
	public String parid;
}
