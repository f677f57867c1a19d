package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelWriter {
    // A present value is written as 1 and its contents, an absent one as 0.
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
