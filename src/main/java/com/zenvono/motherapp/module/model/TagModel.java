package com.zenvono.motherapp.module.model;

import com.netease.nim.uikit.module.TagKitModel;

/**
 * Same shape as TagKitModel (one string name), kept in DataStorage under the id "TagModel".
 */
public class TagModel extends TagKitModel {
}
