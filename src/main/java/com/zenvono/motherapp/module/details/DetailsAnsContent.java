package com.zenvono.motherapp.module.details;

import java.util.ArrayList;

/** 
* @ClassName: DetailsAnsContent
* @Description: 问题详情数据
*/
public class DetailsAnsContent {
	/**
	 * msgs holds DetailsAnsListItem entries, and each one's body nests a msg String.
	 */
	public ArrayList<DetailsAnsListItem> msgs;
}
