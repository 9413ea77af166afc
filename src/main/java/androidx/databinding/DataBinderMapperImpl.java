/*
 * Adds the app's own binder mapper so that merged data binding lookups also reach its layouts.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zallario.fapi.copa.predictor.DataBinderMapperImpl());
  }
}
