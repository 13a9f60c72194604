package app.safeparcel;

import android.os.BadParcelableException;
import android.os.Parcel;

/**
 * Reads a parcel of numbered fields. Each field starts with an int header: the field id in the low
 * 16 bits and the byte size in the high 16 bits, where 0xFFFF means the size follows as an int.
 */
public final class ParcelHelper {

    /** Field id of the header that starts an object; its size covers the object's fields. */
    public static final int OBJECT_HEADER = 0x4F45;

    private static final int LONG_SIZE = 0xFFFF;

    private ParcelHelper() {
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = readHeader(parcel);
        if (getFieldId(header) != OBJECT_HEADER) {
            throw new BadParcelableException("Not an object header: 0x"
                + Integer.toHexString(header));
        }
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Object ends past the data: " + end);
        }
        return end;
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readInt() != 0;
    }

    public static boolean[] createBooleanArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        boolean[] values = parcel.createBooleanArray();
        parcel.setDataPosition(start + size);
        return values;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Fields do not end at " + end);
        }
    }

    private static int readSize(Parcel parcel, int header) {
        int size = header >>> 16;
        return size == LONG_SIZE ? parcel.readInt() : size;
    }
}
