// Stand-in for the cloud-play SDK's message channel (the cloud phone can't be had): no cloud session runs here, so a message to it goes nowhere.
package appinfo;

public class ChannelStore {

    public static final Companion Companion = new Companion();

    public static class Companion {

        /** Sends a message of the given type to the game running in the cloud session. */
        public void sendCustomMessage(int type, String message) {
        }
    }
}
