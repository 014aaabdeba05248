package androidx.databinding;

/**
 * The app's binding mapper, as the data binding compiler writes it for the application module:
 * DataBindingUtil looks layouts up through it, and it merges the app's mapper, which lists every
 * module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solmevik.DataBinderMapperImpl());
  }
}
