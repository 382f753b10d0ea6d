package com.pelreno.lemuroid.app.tv.channel;

import remote.ChannelHandler;

/**
 * The job that updates the TV channel of recent games, with what the emulator's component injects
 * into it.
 */
public class ChannelUpdateWork {
    public ChannelHandler channelHandler;
}
