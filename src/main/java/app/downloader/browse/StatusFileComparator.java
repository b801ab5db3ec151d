/*
 * Compares two File objects so the larger lastModified value sorts earlier; INSTANCE is a single
 * shared, stateless instance.
 */
package app.downloader.browse;

import java.io.File;
import java.util.Comparator;

public final class StatusFileComparator implements Comparator {
    public static final StatusFileComparator INSTANCE = new StatusFileComparator();

    // Newest files first.
    @Override
    public final int compare(Object left, Object right) {
        File file1 = (File) left;
        File file2 = (File) right;
        if (file1.lastModified() > file2.lastModified()) {
            return -1;
        }
        // Returns 0 for equal times; files that do not exist report 0 and so land at the end.
        return file1.lastModified() < file2.lastModified() ? 1 : 0;
    }
}
