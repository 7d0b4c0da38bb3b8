package app.parcel;

/**
 * Base of the field readers and writers: each field is found or opened by its id.
 */
public abstract class ParcelBase {
    public abstract boolean skipToField(int id);

    public abstract void startField(int id);

    public abstract void endField();

    public abstract ParcelBase slice();

    public abstract String readString();
}
