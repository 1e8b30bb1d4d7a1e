// Stand-in for the Bugly crash-reporting SDK (not available here): reads the first dump time of an ANR trace file ("----- pid N at yyyy-MM-dd HH:mm:ss -----").
package com.tencent.bugly.crashreport.crash.anr;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TraceFileHelper {
    private static final Pattern DUMP = Pattern.compile("-{5} pid (\\d+) at (\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}) -{5}");

    public static final class a_2 {
        public long b;
        public long c;
    }

    public static a_2 readFirstDumpInfo(String path, boolean full) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher matcher = DUMP.matcher(line);
                if (matcher.find()) {
                    a_2 info = new a_2();
                    info.b = Long.parseLong(matcher.group(1));
                    info.c = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(matcher.group(2)).getTime();
                    return info;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
