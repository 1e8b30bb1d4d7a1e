package model;

import java.io.Serializable;

/**
 * One file's verdict. score: negative unknown, 0 or more final (EICAR is 8); category 1 = flagged.
 */
public final class ScanResult implements Serializable {
    public String md5;
    public String virusName;
    public int score = -1;
    public int category;
    public String filePath;
    public String packageName;
    public String appName;

    public ScanResult(String md5, String virusName) {
        this.md5 = md5;
        this.virusName = virusName;
    }
}
