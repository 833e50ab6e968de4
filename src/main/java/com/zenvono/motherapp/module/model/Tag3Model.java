package com.zenvono.motherapp.module.model;

import com.netease.nim.uikit.module.Tag3KitModel;

/**
 * The app's twin of Tag3KitModel (one string name), kept in DataStorage under the id "Tag3Model".
 */
public class Tag3Model extends Tag3KitModel {
}
