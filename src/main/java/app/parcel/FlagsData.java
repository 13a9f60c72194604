package app.parcel;

/**
 * The values FlagsCreator reads from a parcel; a field missing from the parcel stays false or null.
 */
public final class FlagsData {

    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean[] firstFlags;
    public final boolean[] secondFlags;

    public FlagsData(boolean firstFlag, boolean secondFlag, boolean thirdFlag,
            boolean[] firstFlags, boolean[] secondFlags) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }
}
