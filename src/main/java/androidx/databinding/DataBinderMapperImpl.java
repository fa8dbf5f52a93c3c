package androidx.databinding;

/**
 * The mapper DataBindingUtil creates. It asks the app's own mapper, and through its dependencies
 * the base adapters' one, for the binding of a layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.braterex.textimagemaster.DataBinderMapperImpl());
    }
}
