package androidx.databinding;

/** Hand-written equivalent of the merged mapper that DataBindingUtil instantiates. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tellerel.core.DataBinderMapperImpl());
  }
}
