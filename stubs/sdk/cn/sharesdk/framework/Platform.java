// Stand-in for MobTech ShareSDK (not served by Maven Central): a sign-in/share platform whose app is not installed here.
package cn.sharesdk.framework;

public class Platform {

    public final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Whether the platform's app is installed: never, here. */
    public boolean isClientValid() {
        return false;
    }

    public static final int SHARE_WEBPAGE = 4;

    public PlatformActionListener listener;

    /** Tells [callback] whether the platform's app is installed: never, here. */
    public void isClientValid(ShareSDKCallback<Boolean> callback) {
        callback.onCallback(false);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Shares through the platform's app; with none installed here, the share fails. */
    public void share(ShareParams params) {
        if (listener != null) {
            listener.onError(this, 9, new IllegalStateException(name + " client not installed"));
        }
    }

    /** Asks the platform's app for the signed-in user's details; with none installed here, it fails. */
    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, 8, new IllegalStateException(name + " client not installed"));
        }
    }

    /** What a share carries. */
    public static class ShareParams {
        public String title;
        public String titleUrl;
        public String url;
        public String text;
        public String imageUrl;
        public String site;
        public String siteUrl;
        public int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
