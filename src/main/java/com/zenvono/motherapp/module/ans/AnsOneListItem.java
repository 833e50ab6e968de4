/*
 * Flat tag entry in AnsOneResponse.data; unlike the tree classes it has no nested list.
 */
package com.zenvono.motherapp.module.ans;

public class AnsOneListItem {
	public String ids;
	public String title;
	public String parid;
}
