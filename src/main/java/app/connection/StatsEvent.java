package app.connection;

/**
 * One connection statistic: key, type, value, count and a name such as the host.
 */
public class StatsEvent {
    public int key;
    public byte type;
    public int value;
    public int count;
    public String name;
    public final long time = System.currentTimeMillis();

    public void setKey(int key) {
        this.key = key;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }
}
