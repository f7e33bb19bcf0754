package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, as the data-binding compiler makes it: it hands the app's
 * layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new co.normetec.swips.DataBinderMapperImpl());
  }
}
