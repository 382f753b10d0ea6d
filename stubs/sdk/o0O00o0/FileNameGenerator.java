// Stand-in for AndroidVideoCache (not served by Maven Central): names the cache file of a source url.
package o0O00o0;

public interface FileNameGenerator {
    String generate(String url);
}
