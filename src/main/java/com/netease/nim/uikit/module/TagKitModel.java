/*
 * Plain model holding a single public name string field.
 */
package com.netease.nim.uikit.module;

public class TagKitModel {
    public String name;
}
