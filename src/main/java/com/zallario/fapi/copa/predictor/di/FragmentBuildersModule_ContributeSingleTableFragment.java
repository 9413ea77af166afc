/*
 * Gives SingleTableFragment its own injector subcomponent and publishes that subcomponent's
 * factory in the class-keyed factory map, which the dispatching fragment injector reads.
 */
package com.zallario.fapi.copa.predictor.di;

import com.zallario.fapi.copa.predictor.ui.fragments.SingleTableFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributeSingleTableFragment.SingleTableFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeSingleTableFragment {
  private FragmentBuildersModule_ContributeSingleTableFragment() {}

  /**
   * The key must be SingleTableFragment's exact class, because lookup uses the runtime class of
   * the fragment being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(SingleTableFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SingleTableFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SingleTableFragmentSubcomponent extends AndroidInjector<SingleTableFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SingleTableFragment> {}
  }
}
