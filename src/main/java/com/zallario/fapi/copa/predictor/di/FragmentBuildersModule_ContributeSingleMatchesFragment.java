/*
 * Registers how a SingleMatchesFragment gets injected. The fragment's subcomponent factory is
 * bound into the multibound map of AndroidInjector factories under the fragment's class, and that
 * map is where the dispatching injector looks up the fragment.
 */
package com.zallario.fapi.copa.predictor.di;

import com.zallario.fapi.copa.predictor.ui.fragments.SingleMatchesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeSingleMatchesFragment.SingleMatchesFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSingleMatchesFragment {
  private FragmentBuildersModule_ContributeSingleMatchesFragment() {}

  /**
   * Without this map entry, injecting a SingleMatchesFragment finds no factory and throws.
   */
  @Binds
  @IntoMap
  @ClassKey(SingleMatchesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SingleMatchesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SingleMatchesFragmentSubcomponent extends AndroidInjector<SingleMatchesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SingleMatchesFragment> {}
  }
}
