// Runs the Android build's Jetifier (com.android.tools.build.jetifier, the processor the Android Gradle plugin uses)
// on one library: java -cp JETIFIER_CLASSPATH build/Jetify.java IN.aar OUT.aar (its support-library names become AndroidX's).
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
