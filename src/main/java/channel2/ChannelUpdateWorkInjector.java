package channel2;

import com.pelreno.lemuroid.app.tv.channel.ChannelUpdateWork;

import javax.inject.Provider;

import remote.ApiCallback;

import dagger.MembersInjector;

/**
 * Member injector giving ChannelUpdateWork its channelHandler from a Provider of ApiCallback.
 */
public final class ChannelUpdateWorkInjector implements MembersInjector<ChannelUpdateWork> {
    public final Provider<ApiCallback> channelHandlerProvider;

    public ChannelUpdateWorkInjector(Provider<ApiCallback> channelHandlerProvider) {
        this.channelHandlerProvider = channelHandlerProvider;
    }

    public static MembersInjector<ChannelUpdateWork> create(Provider<ApiCallback> channelHandlerProvider) {
        return new ChannelUpdateWorkInjector(channelHandlerProvider);
    }

    public static void injectChannelHandler(ChannelUpdateWork channelUpdateWork, ApiCallback apiCallback) {
        channelUpdateWork.channelHandler = apiCallback;
    }

    @Override
    public void injectMembers(ChannelUpdateWork channelUpdateWork) {
        // get() is called once per injection; the provider decides whether the instance is shared.
        injectChannelHandler(channelUpdateWork, this.channelHandlerProvider.get());
    }
}
