// Stand-in for MobTech ShareSDK's WeChat plugin (not served by Maven Central): a WeChat message and its content object.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    /** The content of a message (an app extension, a link...). */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
}
