package app.message;

/**
 * A statistics or log report the client sends over the push connection.
 */
public abstract class PushMessage {
    public String category;
    public String version;
    public String content;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String toText() {
        return category + "|" + version + "|" + content;
    }
}
