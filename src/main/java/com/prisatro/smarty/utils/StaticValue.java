/*
 * Process-wide values: the server base address, read once from a system property when the class
 * loads, plus two mutable statics for the login token and the test-environment flag. It also holds
 * the SharedPreferences file name and the keys under which the signed-in user's record is stored.
 */
package com.prisatro.smarty.utils;

/**
 * 全局常量：服务器地址、本地保存用户信息的文件名和键名、当前登录的 token
 */
public class StaticValue {
    /**
     * 服务器地址，可用系统属性 tjsecurity.server 指定，默认为本机的服务
     */
    public static final String INTERFACE_ADDRESS = System.getProperty("tjsecurity.server", "http://127.0.0.1:18080");

    //当前登录用户的 token，登录成功或启动时从本地读取后赋值
    public static String token = "";

    //1 为测试环境，登录后增加推送标签 env:uat
    public static int UatFlag = 0;

    //本地保存用户信息的文件名
    public static final String saveFileName = "userinfo";

    //以下为保存用户信息的键名，值都以字符串保存
    public static final String saveUserid = "userid";
    public static final String savePhone = "phone";
    public static final String saveUserName = "username";
    /**
     * Utils.isLogin reads this key from the userinfo file and treats any non-empty value as signed
     * in. After a login, the stored value and StaticValue.token are expected to be equal.
     */
    public static final String saveUserToken = "token";
    public static final String saveUserTokenTime = "tokentime";
    public static final String saveCurrentTime = "currenttime";
    /**
     * After an informer logs in, the stored value under this key is "informer".
     */
    public static final String saveRole = "role";
    public static final String saveRole_C = "role_c";
    public static final String showManagement = "showManagement";
    public static final String isVerified = "isVerified";
    public static final String savePoint = "point";
}
