package app.connection;

/**
 * Body of a push protocol message.
 */
public abstract class MessageBody {
}
