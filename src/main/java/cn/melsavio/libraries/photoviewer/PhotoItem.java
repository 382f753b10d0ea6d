/*
 * Describes one picture for the photo viewer and carries it between components as a Parcelable.
 * writeToParcel and CREATOR write and read the same three fields in the same order, and the bounds
 * let the viewer start from where the thumbnail sits on screen.
 */
package cn.melsavio.libraries.photoviewer;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture for the photo viewer: its full image, its thumbnail, and where its thumbnail stands
 * on screen (bounds) so the viewer can open from there.
 */
public class PhotoItem implements Parcelable {

    public String imgUrl;
    public String thumbUrl;
    public Rect bounds;

    public PhotoItem() {
    }

    /**
     * With only one address given, the thumbnail address is the same as the full image's.
     */
    public PhotoItem(String imgUrl) {
        this.imgUrl = imgUrl;
        this.thumbUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (image, thumbnail, bounds) must match the reads in createFromParcel;
        // swapping two writes would swap those fields on the receiving side.
        dest.writeString(imgUrl);
        dest.writeString(thumbUrl);
        dest.writeParcelable(bounds, flags);
    }

    public static final Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel in) {
            PhotoItem item = new PhotoItem();
            item.imgUrl = in.readString();
            item.thumbUrl = in.readString();
            // Rect's class loader is passed so the Rect can be rebuilt; a null bounds written
            // above comes back as null.
            item.bounds = in.readParcelable(Rect.class.getClassLoader());
            return item;
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };
}
