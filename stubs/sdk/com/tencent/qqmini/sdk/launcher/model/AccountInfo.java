// Stand-in for the QQ mini-game SDK's host account.
package com.tencent.qqmini.sdk.launcher.model;

public class AccountInfo {

    public final String uin;
    public final String nickName;
    public final byte[] loginSig;

    public AccountInfo(String uin, String nickName, byte[] loginSig) {
        this.uin = uin;
        this.nickName = nickName;
        this.loginSig = loginSig;
    }
}
