/*
 * Orders File objects by lastModified, largest timestamp first, for sorting file lists; INSTANCE
 * is one shared stateless instance.
 */
package app.downloader.browse;

import java.io.File;
import java.util.Comparator;

public final class FileModifiedComparator implements Comparator {
    public static final FileModifiedComparator INSTANCE = new FileModifiedComparator();

    // Newest files first.
    @Override
    public final int compare(Object left, Object right) {
        File file1 = (File) left;
        File file2 = (File) right;
        if (file1.lastModified() > file2.lastModified()) {
            return -1;
        }
        // Equal times give 0; a missing file reports 0 from lastModified, so it sorts last.
        return file1.lastModified() < file2.lastModified() ? 1 : 0;
    }
}
