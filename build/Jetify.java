/*
 * Turns the command-line arguments into input/output file pairs and runs a single jetifier pass
 * over all of them. The library's default mapping config is loaded once, before the Processor is
 * built from it.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/** usage: Jetify IN.aar|jar OUT.aar|jar [IN OUT ...] — rewrites android.support.* to androidx.* (classes, XML, manifest). */
public class Jetify {
    public static void main(String[] args) {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(config,
                false /*reversedMode*/, false /*rewritingSupportLib*/, true /*useFallbackIfTypeIsMissing*/,
                false /*allowAmbiguousPackages*/, true /*stripSignatures*/, null /*dataBindingVersion*/);
        Set<FileMapping> mappings = new LinkedHashSet<>();
        // Arguments are read two at a time, and an odd trailing one is dropped: "a.aar b.aar
        // c.jar" gives only the mapping a.aar to b.aar. The set keeps the argument order.
        for (int i = 0; i + 1 < args.length; i += 2) mappings.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        processor.transform2(mappings, true /*copyUnmodifiedLibsAlso*/, false /*skipLibsWithAndroidXReferences*/);
    }
}
