package androidx.databinding;

/**
 * The app's generated mapper: the app module's mapper, whose dependencies bring in those of the other
 * modules, and the module mappers that no dependency list reaches. The main-page module's mapper is named by its
 * package (loaded when a layout is not found elsewhere), as its bindings are not all in the build yet.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.hihonor.search.DataBinderMapperImpl());
        addMapper("com.hihonor.search.feature.mainpage");
        addMapper(new com.hihonor.android.support.DataBinderMapperImpl());
    }
}
