package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Parcel;

import app.safeparcel.ParcelHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlagsCreatorTest {

    @Test
    public void readsFieldsInBothSizeFormsAndSkipsUnknownOnes() {
        Parcel p = Parcel.obtain();
        head(p, ParcelHelper.OBJECT_HEADER, 0);
        head(p, 1, 4);
        p.writeInt(1);
        head(p, 9, 8);
        p.writeInt(2);
        p.writeInt(1);
        head(p, 3, 4);
        p.writeInt(7);
        head(p, 5, 0xFFFF);
        p.writeInt(16);
        p.writeBooleanArray(new boolean[] {true, false});
        p.writeInt(2); // padding inside the field
        head(p, 4, 0);
        int end = p.dataPosition();
        p.setDataPosition(0);
        head(p, ParcelHelper.OBJECT_HEADER, end - 4);
        p.setDataPosition(0);

        FlagsData d = (FlagsData) new FlagsCreator().createFromParcel(p);
        assertTrue(d.firstFlag);
        assertFalse(d.secondFlag);
        assertTrue(d.thirdFlag);
        assertNull(d.firstFlags);
        assertArrayEquals(new boolean[] {true, false}, d.secondFlags);
    }

    @Test
    public void refusesWrongIdEndPastDataAndOverrunFields() {
        Parcel wrongId = Parcel.obtain();
        head(wrongId, 0x1234, 0);
        Parcel pastData = Parcel.obtain();
        head(pastData, ParcelHelper.OBJECT_HEADER, 8);
        Parcel overrun = Parcel.obtain();
        head(overrun, ParcelHelper.OBJECT_HEADER, 4);
        head(overrun, 1, 4);
        overrun.writeInt(1);
        for (Parcel p : new Parcel[] {wrongId, pastData, overrun}) {
            p.setDataPosition(0);
            assertThrows(BadParcelableException.class, () -> new FlagsCreator().createFromParcel(p));
        }
    }

    private static void head(Parcel p, int id, int size) {
        p.writeInt(size << 16 | id);
    }
}
