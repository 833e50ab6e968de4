package com.zenvono.motherapp.module.model;

/**
 * The signed-in user, kept in DataStorage under the id "User". userType "0" is a mother, any other
 * value a teacher; isLogin is "true" or "false".
 */
public class User {
    public String userID;
    public String userAccount;
    public String userType;
    public String token;
    public String isLogin;
}
