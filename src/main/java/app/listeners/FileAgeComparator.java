/*
 * Comparator that sorts File objects by last-modified time, newest first, and treats equal times
 * as 0.
 */
package app.listeners;

import java.io.File;
import java.util.Comparator;

public final class FileAgeComparator implements Comparator {
    public static final FileAgeComparator INSTANCE = new FileAgeComparator();

    @Override
    public final int compare(Object left, Object right) {
        File leftFile = (File) left;
        File rightFile = (File) right;
        // The order is reversed. If left was modified at 100 and right at 200, this returns 1, so
        // left sorts after right.
        if (leftFile.lastModified() < rightFile.lastModified()) {
            return 1;
        }
        return leftFile.lastModified() > rightFile.lastModified() ? -1 : 0;
    }
}
