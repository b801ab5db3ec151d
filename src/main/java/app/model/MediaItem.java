/*
 * Holds one media entry: name, URI, path string and title. It can be passed between components as
 * a Parcelable.
 */
package app.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaItem implements Parcelable {
    /**
     * Rebuilds each item through the Parcel constructor, which reads the fields back in order.
     */
    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {

        @Override
        public MediaItem createFromParcel(Parcel parcel) {
            return new MediaItem(parcel);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
    public String name;
    public String path;
    public String title;
    public Uri uri;

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is name, uri, path, title. The Parcel constructor must read in exactly this
     * order, or the fields would shift into each other.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeParcelable(this.uri, flags);
        parcel.writeString(this.path);
        parcel.writeString(this.title);
    }

    public MediaItem(Parcel parcel) {
        this.name = parcel.readString();
        // Uri's class loader is given so readParcelable can recreate the Uri type.
        this.uri = parcel.readParcelable(Uri.class.getClassLoader());
        this.path = parcel.readString();
        this.title = parcel.readString();
    }

    /**
     * Stores the values as given with no null checks. StatusFragment passes the file name as both
     * name and title.
     */
    public MediaItem(String name, Uri uri, String path, String title) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.title = title;
    }
}
