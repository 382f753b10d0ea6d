package app.connection;

/**
 * One online config value: its key, its ValueType and the value in that type's field.
 */
public class ConfigItem {
    public int key;
    public int type;
    public boolean deleted;
    public int intValue;
    public long longValue;
    public String stringValue;
    public boolean boolValue;

    public int getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public int getIntValue() {
        return intValue;
    }

    public long getLongValue() {
        return longValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public boolean getBoolValue() {
        return boolValue;
    }
}
