/*
 * Fills MainActivity's injected fields. The three fields inherited from BaseActivity go through
 * BaseActivity_MembersInjector's static setters, and navigationController is set here. Each call
 * to injectMembers takes a fresh value from each of the four providers.
 */
package com.zallario.fapi.copa.predictor.ui;

import androidx.fragment.app.Fragment;

import com.zallario.fapi.copa.predictor.ui.navigation.NavigationController;
import com.zallario.fapi.copa.predictor.util.Screen;
import com.zallario.fapi.copa.predictor.viewmodels.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Screen> screenProvider;

  /**
   * Provides the NavigationController that onCreate and showCurrentScreen use to swap fragments.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Screen> screenProvider,
      Provider<NavigationController> navigationControllerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.screenProvider = screenProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Screen> screenProvider,
      Provider<NavigationController> navigationControllerProvider) {
    // Takes the same four providers, in the same order, as the constructor.
    return new MainActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider, screenProvider, navigationControllerProvider);
  }

  /**
   * Inherited BaseActivity fields first, then MainActivity's own.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // All four fields are set before AndroidInjection.inject returns in BaseActivity.onCreate.
    // That method then reads screen, and MainActivity.onCreate goes on to use viewModelFactory and
    // navigationController.
    BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectScreen(instance, screenProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  /**
   * The field is package-private, so this setter works only from within the ui package.
   */
  public static void injectNavigationController(MainActivity instance,
      NavigationController navigationController) {
    instance.navigationController = navigationController;
  }
}
