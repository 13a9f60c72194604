/*
 * Checks that FlagsCreator rebuilds FlagsData from a parcel written by SafeParcelWriter: ids 1, 3,
 * 4 and 5 fill its flags, an unwritten field stays false, and an unknown id is skipped. It also
 * checks that reading throws when the stored object size ends inside a field.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlagsCreatorTest {

    @Test
    public void readsFieldsInBothSizeFormsAndSkipsUnknownOnes() {
        Parcel p = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeBoolean(p, 1, true);
        // Id 9 fills no field of FlagsData, so the reader must skip its value to reach id 3.
        SafeParcelWriter.writeInt(p, 9, 2);
        SafeParcelWriter.writeBoolean(p, 3, true);
        // Arrays carry their size as a full int after the field header, while a boolean's size
        // fits in the header itself.
        SafeParcelWriter.writeBooleanArray(p, 5, new boolean[] {true, false}, false);
        SafeParcelWriter.writeBooleanArray(p, 4, null, true);
        SafeParcelWriter.finishObjectHeader(p, start);
        p.setDataPosition(0);

        FlagsData d = (FlagsData) new FlagsCreator().createFromParcel(p);
        assertTrue(d.firstFlag);
        assertFalse(d.secondFlag);
        assertTrue(d.thirdFlag);
        assertNull(d.firstFlags);
        assertArrayEquals(new boolean[] {true, false}, d.secondFlags);
    }

    @Test
    public void refusesAFieldThatRunsPastTheObjectsEnd() {
        Parcel p = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeBoolean(p, 1, true);
        SafeParcelWriter.finishObjectHeader(p, start);
        // The object's size, the int after its header, is cut to end inside the field.
        p.setDataPosition(4);
        // A size of 4 covers only the boolean's header int and leaves its 4-byte value past the
        // object's end.
        p.writeInt(4);
        p.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> new FlagsCreator().createFromParcel(p));
    }
}
