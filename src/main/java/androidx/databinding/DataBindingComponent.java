/*
 * Gives a binding its FragmentBindingAdapters instance, which supplies the app's custom binding
 * adapters.
 */
package androidx.databinding;

import com.zallario.fapi.copa.predictor.binding.FragmentBindingAdapters;

public interface DataBindingComponent {
  FragmentBindingAdapters getFragmentBindingAdapters();
}
