/*
 * Assigns BaseActivity's three injected fields from their providers. injectMembers takes one value
 * from each provider on every call, so an unscoped dependency gives a new object per injection.
 * The three assignments touch separate fields, so their order does not change the result.
 */
package com.zallario.fapi.copa.predictor.ui;

import androidx.fragment.app.Fragment;

import com.zallario.fapi.copa.predictor.util.Screen;
import com.zallario.fapi.copa.predictor.viewmodels.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * The static injectors are also called for subclasses, which inherit these fields.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Providers are stored instead of values so each injection resolves its own instances.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Screen> screenProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Screen> screenProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.screenProvider = screenProvider;
  }

  /**
   * Takes the same three providers, in the same order, as the constructor.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Screen> screenProvider) {
    return new BaseActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider, screenProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScreen(instance, screenProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class is in the same
   * package as BaseActivity.
   */
  public static void injectDispatchingAndroidInjector(BaseActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectViewModelFactory(BaseActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same direct field write for screen, which BaseActivity.onCreate reads right after injection.
   */
  public static void injectScreen(BaseActivity instance, Screen screen) {
    instance.screen = screen;
  }
}
