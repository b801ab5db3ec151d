/*
 * Comparator over File objects ordering by lastModified, newer before older, exposed as one shared
 * INSTANCE.
 */
package app.downloader.browse;

import java.io.File;
import java.util.Comparator;

public final class VideoFileComparator implements Comparator {
    public static final VideoFileComparator INSTANCE = new VideoFileComparator();

    // Newest files first.
    @Override
    public final int compare(Object left, Object right) {
        File file1 = (File) left;
        File file2 = (File) right;
        if (file1.lastModified() > file2.lastModified()) {
            return -1;
        }
        // Example: times 1000 and 4000 give 1, putting the 4000 file first; equal times keep 0.
        return file1.lastModified() < file2.lastModified() ? 1 : 0;
    }
}
