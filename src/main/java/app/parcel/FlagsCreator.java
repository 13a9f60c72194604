/*
 * Rebuilds a FlagsData from a parcel in the SafeParcel layout. It reads fields until the object's
 * end offset and sends each one by its id: ids 1–3 are single booleans and ids 4–5 are boolean
 * arrays. A field that never appears keeps its default of false or null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagsCreator implements android.os.Parcelable.Creator {

	public final Object createFromParcel(Parcel parcel) {
		// Reads the object header and returns the parcel position where this object's data ends;
		// the loop below must stop there.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		boolean firstFlag = false;
		boolean secondFlag = false;
		boolean thirdFlag = false;
		boolean[] secondFlags = null;
		boolean[] firstFlags = null;
		while (parcel.dataPosition() < end)  {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				default:
					// Unknown field ids are skipped by their encoded length, so the loop can still
					// read data that carries extra fields.
					SafeParcelReader.skipUnknownField(parcel, header);
					break;

				case 1:
					firstFlag = SafeParcelReader.readBoolean(parcel, header);
					break;

				case 2:
					secondFlag = SafeParcelReader.readBoolean(parcel, header);
					break;

				case 3:
					thirdFlag = SafeParcelReader.readBoolean(parcel, header);
					break;

				case 4:
					firstFlags = SafeParcelReader.createBooleanArray(parcel, header);
					break;

				case 5:
					secondFlags = SafeParcelReader.createBooleanArray(parcel, header);
					break;
			}
		}
		// Fails if the reads did not stop exactly at the end offset.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new FlagsData(firstFlag, secondFlag, thirdFlag, firstFlags, secondFlags);
	}

	public final Object[] newArray(int i) {
		return new FlagsData[i];
	}

}
