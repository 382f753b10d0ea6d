/*
 * Upload type name; ProtocolUtil lists it first, giving notification code 2000.
 */
package app.connection;

public class UploadConstants {
    public static final String UploadTinyData = "UploadTinyData";
}
