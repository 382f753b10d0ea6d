package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: the build writes it to join the mappers of the app's modules.
 * The app has one, com.a3733.gamebox.DataBinderMapperImpl, joined by name: it is loaded the first time a
 * layout is looked up.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.a3733.gamebox");
    }
}
