package com.zenvono.motherapp.module.model;

import com.netease.nim.uikit.module.TagKitModel;

/**
 * The app's twin of TagKitModel (one string name), kept in DataStorage under the id "Tag2Model".
 */
public class Tag2Model extends TagKitModel {
}
