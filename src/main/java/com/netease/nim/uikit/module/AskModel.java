/*
 * Locally stored question state; this activity reads only quesId from it.
 */
package com.netease.nim.uikit.module;

public class AskModel {
    public String workState;
    public String quesId;
    public String chatAccount;
    public String userID;
    public String teacherId;
    public String userType;
}
