/*
 * Creates a subcomponent for MainActivity that includes FragmentBuildersModule. The fragment
 * injector entries therefore become children of the activity's graph and can use activity-level
 * bindings, such as the MainActivity instance that UiPresenter takes.
 */
package com.zallario.fapi.copa.predictor.di;

import com.zallario.fapi.copa.predictor.ui.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Installs the MainActivity subcomponent and maps its factory under the MainActivity class key.
 */
@Module(subcomponents = MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class MainActivityModule_ContributeMainActivity {
  private MainActivityModule_ContributeMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  /**
   * Listing FragmentBuildersModule here, rather than in a parent component, is what places the
   * fragment subcomponents under this one.
   */
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
