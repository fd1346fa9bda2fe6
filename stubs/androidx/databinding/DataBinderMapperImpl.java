// Stands in for androidx.databinding.DataBinderMapperImpl, the class that the data-binding
// compiler generates and that DataBindingUtil instantiates: it merges the app's mapper, which
// brings in the library mappers through collectDependencies().
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalsalor.yiyuan.DataBinderMapperImpl());
  }
}
