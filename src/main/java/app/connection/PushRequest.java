package app.connection;

/**
 * A message for a component of a package: the action or class that receives it, and its data.
 */
public class PushRequest {
    public String packageName;
    public String className;
    public String action;
    public String data;
}
