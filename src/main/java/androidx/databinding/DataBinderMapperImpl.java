package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name (new DataBinderMapperImpl() in this package). It
 * merges the app's layout mapper, app.databinding.LayoutBinderMapper, whose collectDependencies
 * adds the mapper of the base adapters library.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.databinding.LayoutBinderMapper());
  }
}
