/*
 * Single-name model; onCreate stores it under key "Tag3KitModel" with name "0".
 */
package com.netease.nim.uikit.module;

public class Tag3KitModel {
    public String name;
}
