/*
 * Sorts File objects by lastModified, larger values first, through the shared stateless INSTANCE.
 */
package app.downloader.browse;

import java.io.File;
import java.util.Comparator;

public final class ImageFileComparator implements Comparator {
    public static final ImageFileComparator INSTANCE = new ImageFileComparator();

    // Newest files first.
    @Override
    public final int compare(Object left, Object right) {
        File file1 = (File) left;
        File file2 = (File) right;
        // Example: times 5000 and 3000 give -1, so the 5000 file comes first; non-File arguments
        // fail the casts.
        if (file1.lastModified() > file2.lastModified()) {
            return -1;
        }
        return file1.lastModified() < file2.lastModified() ? 1 : 0;
    }
}
