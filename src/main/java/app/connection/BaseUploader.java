/*
 * An empty abstract base that adds nothing to Uploader, leaving its methods to subclasses.
 */
package app.connection;

public abstract class BaseUploader implements Uploader {
}
