package com.zenvono.motherapp.module.model;

/**
 * The teacher's chosen field ids, kept in DataStorage under the id "SelectModel".
 */
public class SelectModel {
    public String name;
}
