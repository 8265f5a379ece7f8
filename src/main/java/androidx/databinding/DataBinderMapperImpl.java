package androidx.databinding;

/**
 * The mapper DataBindingUtil creates, as the data-binding compiler would generate it: it hands on
 * to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, as DataBindingUtil builds it itself; the app's mapper is the only one
     * added.
     */
    DataBinderMapperImpl() {
        addMapper(new cute.sweet.wallpapers.DataBinderMapperImpl());
    }
}
