// Stand-in for MobTech ShareSDK's OnekeyShare (not served by Maven Central): the platforms left out of its share panel.
package cn.sharesdk.onekeyshare;

import java.util.ArrayList;
import java.util.List;

public class OnekeyShare {

    public final List<String> hiddenPlatforms = new ArrayList<>();

    public void addHiddenPlatform(String platform) {
        hiddenPlatforms.add(platform);
    }
}
