package android.databinding;

/**
 * Joins the app's mapper to the data-binding runtime, as a data-binding build does.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixnoro.photoedit.DataBinderMapperImpl());
    }
}
