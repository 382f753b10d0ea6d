/*
 * An injector holding one ChannelHandler provider is built through create or the constructor. Each
 * injectMembers call takes the provider's get result and passes it to the static
 * injectChannelHandler, which assigns the channelHandler field and can also be called directly.
 */
package channel2;

import com.pelreno.lemuroid.app.tv.channel.ChannelUpdateWork;

import javax.inject.Provider;

import remote.ChannelHandler;

import dagger.MembersInjector;

/**
 * Member injector giving ChannelUpdateWork its channelHandler from a Provider of ChannelHandler.
 */
public final class ChannelUpdateWorkInjector implements MembersInjector<ChannelUpdateWork> {
    public final Provider<ChannelHandler> channelHandlerProvider;

    public ChannelUpdateWorkInjector(Provider<ChannelHandler> channelHandlerProvider) {
        this.channelHandlerProvider = channelHandlerProvider;
    }

    public static MembersInjector<ChannelUpdateWork> create(Provider<ChannelHandler> channelHandlerProvider) {
        return new ChannelUpdateWorkInjector(channelHandlerProvider);
    }

    /**
     * Assigns whatever is passed, null included.
     */
    public static void injectChannelHandler(ChannelUpdateWork channelUpdateWork, ChannelHandler channelHandler) {
        channelUpdateWork.channelHandler = channelHandler;
    }

    @Override
    public void injectMembers(ChannelUpdateWork channelUpdateWork) {
        injectChannelHandler(channelUpdateWork, this.channelHandlerProvider.get());
    }
}
