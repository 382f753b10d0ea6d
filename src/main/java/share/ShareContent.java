package share;

/**
 * What a share carries: title, text, icon and link.
 */
public class ShareContent implements java.io.Serializable {

    public String title;
    public String text;
    public String icon;
    public String url;
    /** The words that go before the link when it is copied. */
    public String share_text;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
