package androidx.databinding;

/**
 * The app's generated mapper: the app module's mapper, whose dependencies bring in those of the other
 * modules, and the module mappers that no dependency list reaches.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.hihonor.search.DataBinderMapperImpl());
        addMapper(new com.hihonor.search.feature.mainpage.DataBinderMapperImpl());
        addMapper(new com.hihonor.android.support.DataBinderMapperImpl());
    }
}
