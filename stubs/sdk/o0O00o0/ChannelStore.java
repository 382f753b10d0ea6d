// Stand-in for AndroidVideoCache (not served by Maven Central): names the cache file of a source url.
package o0O00o0;

public interface ChannelStore {
    String generate(String url);
}
