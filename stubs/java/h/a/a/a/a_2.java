// Stands for org.apache.commons.io.FilenameUtils (commons-io).
package h.a.a.a;

import org.apache.commons.io.FilenameUtils;

public final class a_2 {
    private a_2() {
    }

    /** getName */
    public static String a(String fileName) {
        return FilenameUtils.getName(fileName);
    }
}
