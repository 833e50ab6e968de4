/*
 * One message in DetailsAnsContent.msgs; body wraps the text in DetailsAnsMsgContent.msg.
 */
package com.zenvono.motherapp.module.details;

public class DetailsAnsListItem {
	public String type;
	public String from;
	public DetailsAnsMsgContent body;
}
