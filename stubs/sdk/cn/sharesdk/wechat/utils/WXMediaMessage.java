// Stand-in for MobTech ShareSDK (not served by Maven Central): a WeChat message and what it carries.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
