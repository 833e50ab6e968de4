package com.zenvono.motherapp.module.ask;

import java.util.ArrayList;

/** 
* @ClassName: AskWait
* @Description: 本地读取待回答列表
*/
public class AskWait {
	/**
	 * bodyMy holds AddAskBody entries and starts null until it is assigned.
	 */
	public ArrayList<AddAskBody> bodyMy;
}
