/*
 * Registers the EmptyFragment injector: the subcomponent's Factory is bound into the map of
 * AndroidInjector factories under the EmptyFragment class key, so a dispatching injector can find
 * it by the fragment's class. The private constructor prevents instances of this module.
 */
package com.zallario.fapi.copa.predictor.di;

import com.zallario.fapi.copa.predictor.ui.fragments.EmptyFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeEmptyFragment.EmptyFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeEmptyFragment {
  private FragmentBuildersModule_ContributeEmptyFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EmptyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmptyFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EmptyFragmentSubcomponent extends AndroidInjector<EmptyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmptyFragment> {}
  }
}
