package com.zenvono.motherapp.module.ask;

import java.util.ArrayList;

/** 
* @ClassName: AskImg
* @Description: 问诊图片列表
*/
public class AskImg {
	/**
	 * bodyMyImg has no initializer, so it stays null until it is assigned.
	 */
	public ArrayList<AskImgBody> bodyMyImg;
}
