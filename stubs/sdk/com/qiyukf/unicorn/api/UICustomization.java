// Stand-in for the Qiyu customer-service SDK's chat look.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String leftAvatar;
    public String rightAvatar;
    public boolean priorityWebAvatar;
}
