package files;

import java.io.File;
import java.util.ArrayList;

public final class ContextKt {
    private ContextKt() {
    }

    /**
     * Walks file (a directory or a plain file): .apk files go to apkOut, other files small enough
     * to be the EICAR test file (at most 500 bytes) to suspectOut.
     */
    public static void collectFiles(File file, ArrayList apkOut, ArrayList suspectOut) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null) return;
            for (File child : children) collectFiles(child, apkOut, suspectOut);
        } else if (file.getName().endsWith(".apk")) {
            apkOut.add(file.getAbsolutePath());
        } else if (file.isFile() && file.length() <= 500L) {
            suspectOut.add(file.getAbsolutePath());
        }
    }
}
