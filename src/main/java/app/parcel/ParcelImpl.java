/*
 * Reads and writes fields in a region of a Parcel, each stored as a size, an id, then its data.
 * startField closes the previous field by backpatching its size, then opens a new one. skipToField
 * finds a field by id, and readString or slice then reads it.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import app.util.TextBuilders;

public class ParcelImpl extends ParcelBase {
    public final int end;
    public final Parcel parcel;
    public final String prefix;
    public final SparseIntArray offsets = new SparseIntArray();
    public int position = 0;
    public int lastWritePosition = -1;
    public final int start;





    @Override
    public boolean skipToField(int i) {
        // Scanning starts at the current position, not at start, so fields already passed are not
        // found. On a miss, position ends at or past end.
        int dataStart = -1;
        // Each field is stored as its size, its id, then its data.
        while (true) {
            int current = this.position;
            if (current >= this.end) {
                break;
            }
            int id;
            parcel.setDataPosition(this.position);
            int size = parcel.readInt();
            id = parcel.readInt();
            this.position += size;
            if (id == i) {
                dataStart = parcel.dataPosition();
                break;
            }


        }
        if (dataStart == -1) {
            return false;
        }

        parcel.setDataPosition(dataStart);
        return true;
    }

    @Override
    public void startField(int i) {
        endField();
        lastWritePosition = i;
        // The size counts its own int and the id int, so a field holding one 4-byte int records
        // 12.
        offsets.put(i, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(i);
    }

    public ParcelImpl(Parcel parcel, int start, int end, String prefix) {
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = this.start;
        this.prefix = prefix;
    }

    @Override
    public void endField() {
        if (lastWritePosition >= 0) {
            int i = offsets.get(lastWritePosition);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(i);
            parcel.writeInt(dataPosition - i);
            parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public ParcelBase slice() {
        // The slice ends at the last matched field's end, or at this region's end if nothing was
        // skipped.
        return new ParcelImpl(parcel, parcel.dataPosition(), position == start ? end : position, TextBuilders.appendStrings(new StringBuilder(), prefix, "  "));
    }

    @Override
    public String readString() {
        return parcel.readString();
    }
}
