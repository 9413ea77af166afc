/*
 * Builds the app's object graph with Dagger and injects it into the application, MainActivity and
 * its fragments. Builder takes the Application, and initialize then wires providers for the
 * database, its DAOs, the web service, the repositories, the view models and one shared
 * ViewModelFactory. inject(AndroidApplication) gives the application a dispatching injector whose
 * only activity entry leads to MainActivitySubcomponentImpl. That subcomponent fills MainActivity
 * with a fragment injector, the shared ViewModelFactory and Screen, and a fresh
 * NavigationController, and its fragment subcomponents set the same ViewModelFactory on the
 * fragments. Calls run in the order build, application injection, activity injection, then
 * fragment injection.
 */
package com.zallario.fapi.copa.predictor.di;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zallario.fapi.copa.predictor.AndroidApplication;
import com.zallario.fapi.copa.predictor.AndroidApplication_MembersInjector;
import com.zallario.fapi.copa.predictor.AppExecutors;
import com.zallario.fapi.copa.predictor.AppExecutors_Factory;
import com.zallario.fapi.copa.predictor.api.WebService;
import com.zallario.fapi.copa.predictor.db.AppDatabase;
import com.zallario.fapi.copa.predictor.db.dao.AdDao;
import com.zallario.fapi.copa.predictor.db.dao.CommandDao;
import com.zallario.fapi.copa.predictor.db.dao.FixtureDao;
import com.zallario.fapi.copa.predictor.db.dao.IncrementDao;
import com.zallario.fapi.copa.predictor.db.dao.RoundDao;
import com.zallario.fapi.copa.predictor.db.dao.TableDao;
import com.zallario.fapi.copa.predictor.db.dao.TableRowDao;
import com.zallario.fapi.copa.predictor.db.dao.config.AppConfigDao;
import com.zallario.fapi.copa.predictor.db.dao.names.AdsNamesDao;
import com.zallario.fapi.copa.predictor.repository.DataRepo_Factory;
import com.zallario.fapi.copa.predictor.repository.GlobalIncrementsRepo;
import com.zallario.fapi.copa.predictor.repository.GlobalIncrementsRepo_Factory;
import com.zallario.fapi.copa.predictor.repository.IncrementRepo;
import com.zallario.fapi.copa.predictor.repository.IncrementRepo_Factory;
import com.zallario.fapi.copa.predictor.ui.BaseActivity_MembersInjector;
import com.zallario.fapi.copa.predictor.ui.MainActivity;
import com.zallario.fapi.copa.predictor.ui.MainActivity_MembersInjector;
import com.zallario.fapi.copa.predictor.ui.common.UiPresenter;
import com.zallario.fapi.copa.predictor.ui.common.UiPresenter_Factory;
import com.zallario.fapi.copa.predictor.ui.fragments.EmptyFragment;
import com.zallario.fapi.copa.predictor.ui.fragments.SingleMatchesFragment;
import com.zallario.fapi.copa.predictor.ui.fragments.SingleMatchesFragment_MembersInjector;
import com.zallario.fapi.copa.predictor.ui.fragments.SingleTableFragment;
import com.zallario.fapi.copa.predictor.ui.fragments.SingleTableFragment_MembersInjector;
import com.zallario.fapi.copa.predictor.ui.navigation.NavigationController;
import com.zallario.fapi.copa.predictor.ui.navigation.NavigationController_Factory;
import com.zallario.fapi.copa.predictor.ui.navigation.NavigationController_MembersInjector;
import com.zallario.fapi.copa.predictor.util.Screen;
import com.zallario.fapi.copa.predictor.util.Screen_Factory;
import com.zallario.fapi.copa.predictor.viewmodels.AnalyticsViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.AnalyticsViewModel_Factory;
import com.zallario.fapi.copa.predictor.viewmodels.ConfigViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.ConfigViewModel_Factory;
import com.zallario.fapi.copa.predictor.viewmodels.FCMViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.FCMViewModel_Factory;
import com.zallario.fapi.copa.predictor.viewmodels.GlobalViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.GlobalViewModel_Factory;
import com.zallario.fapi.copa.predictor.viewmodels.MainActivityViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.MainActivityViewModel_Factory;
import com.zallario.fapi.copa.predictor.viewmodels.MatchesViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.MatchesViewModel_Factory;
import com.zallario.fapi.copa.predictor.viewmodels.TablesViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.TablesViewModel_Factory;
import com.zallario.fapi.copa.predictor.viewmodels.ViewModelFactory;
import com.zallario.fapi.copa.predictor.viewmodels.ViewModelFactory_Factory;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Each get() returns a new MainActivitySubcomponentFactory; this provider is the only entry of
  // the activity injector map and is reused in each activity subcomponent's fragment map.
  private Provider<MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<Application> applicationProvider;

  private Provider<AppDatabase> provideDbProvider;

  private Provider<IncrementDao> provideIncrementDaoProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<WebService> provideWebServiceProvider;

  private Provider<GlobalIncrementsRepo> globalIncrementsRepoProvider;

  // Passed only to IncrementRepo_Factory; GlobalIncrementsRepo is built from the same three inputs
  // but is memoized separately, so the two are distinct objects.
  private Provider dataRepoProvider;

  private Provider<AppConfigDao> provideAppConfigDaoProvider;

  private Provider<AdDao> provideAdDaoProvider;

  private Provider<AdsNamesDao> provideAdsNamesDaoProvider;

  // One memoized app id, shared by IncrementRepo and GlobalViewModel.
  private Provider<Integer> provideAppIdProvider;

  private Provider<IncrementRepo> incrementRepoProvider;

  // Not wrapped in DoubleCheck, so each get() builds a new GlobalViewModel; the same holds for the
  // MainActivity, tables and matches view models, while the config, analytics and FCM view models
  // are memoized.
  private Provider<GlobalViewModel> globalViewModelProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<ConfigViewModel> configViewModelProvider;

  private Provider<FirebaseAnalytics> provideAnalyticsProvider;

  private Provider<AnalyticsViewModel> analyticsViewModelProvider;

  private Provider<Screen> screenProvider;

  private Provider<FCMViewModel> fCMViewModelProvider;

  private Provider<RoundDao> provideRoundDaoProvider;

  private Provider<FixtureDao> provideFixtureDaoProvider;

  private Provider<TableRowDao> provideTableRowDaoProvider;

  private Provider<CommandDao> provideCommandDaoProvider;

  private Provider<MainActivityViewModel> mainActivityViewModelProvider;

  private Provider<TableDao> provideTableDaoProvider;

  private Provider<TablesViewModel> tablesViewModelProvider;

  private Provider<MatchesViewModel> matchesViewModelProvider;

  // Maps each ViewModel class to its provider; ViewModelFactory receives this whole map.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Private, so it is reached only through Builder.build, which has already rejected a missing
  // Application.
  private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {
    initialize(appModuleParam, applicationParam);

  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Only MainActivity is registered for activity injection; an Activity of any other class has no
  // entry in this map.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider);
  }

  // Builds a new injector on each call from the one-entry class map and an empty string-keyed map;
  // nothing is cached.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, Application applicationParam) {
    this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    // Wraps the given Application so every dependent receives the same instance.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.provideDbProvider = DoubleCheck.provider(AppModule_ProvideDbFactory.create(appModuleParam, applicationProvider));
    this.provideIncrementDaoProvider = DoubleCheck.provider(AppModule_ProvideIncrementDaoFactory.create(appModuleParam, provideDbProvider));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideWebServiceProvider = DoubleCheck.provider(AppModule_ProvideWebServiceFactory.create(appModuleParam, applicationProvider));
    this.globalIncrementsRepoProvider = DoubleCheck.provider(GlobalIncrementsRepo_Factory.create(appExecutorsProvider, provideWebServiceProvider, provideIncrementDaoProvider));
    this.dataRepoProvider = DoubleCheck.provider(DataRepo_Factory.create(appExecutorsProvider, provideWebServiceProvider, provideIncrementDaoProvider));
    this.provideAppConfigDaoProvider = DoubleCheck.provider(AppModule_ProvideAppConfigDaoFactory.create(appModuleParam, provideDbProvider));
    this.provideAdDaoProvider = DoubleCheck.provider(AppModule_ProvideAdDaoFactory.create(appModuleParam, provideDbProvider));
    this.provideAdsNamesDaoProvider = DoubleCheck.provider(AppModule_ProvideAdsNamesDaoFactory.create(appModuleParam, provideDbProvider));
    this.provideAppIdProvider = DoubleCheck.provider(AppModule_ProvideAppIdFactory.create(appModuleParam));
    // IncrementRepo needs the data repo, three DAOs and the app id, so all five providers must be
    // set above this line.
    this.incrementRepoProvider = DoubleCheck.provider(IncrementRepo_Factory.create(dataRepoProvider, provideAppConfigDaoProvider, provideAdDaoProvider, provideAdsNamesDaoProvider, provideAppIdProvider));
    // No DoubleCheck: a new GlobalViewModel on each get(), although its DAO, executors,
    // repositories and app id are shared singletons.
    this.globalViewModelProvider = GlobalViewModel_Factory.create(provideIncrementDaoProvider, appExecutorsProvider, globalIncrementsRepoProvider, incrementRepoProvider, provideAppIdProvider);
    this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(appModuleParam, applicationProvider));
    // Memoized, so every request for ConfigViewModel through ViewModelFactory returns the same
    // object, unlike GlobalViewModel.
    this.configViewModelProvider = DoubleCheck.provider(ConfigViewModel_Factory.create(provideAppConfigDaoProvider, provideSharedPreferencesProvider));
    this.provideAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsFactory.create(appModuleParam, applicationProvider));
    this.analyticsViewModelProvider = DoubleCheck.provider(AnalyticsViewModel_Factory.create(provideAnalyticsProvider));
    // One Screen shared by FCMViewModel and every injected MainActivity.
    this.screenProvider = DoubleCheck.provider(Screen_Factory.create());
    this.fCMViewModelProvider = DoubleCheck.provider(FCMViewModel_Factory.create(provideWebServiceProvider, screenProvider, provideSharedPreferencesProvider));
    this.provideRoundDaoProvider = DoubleCheck.provider(AppModule_ProvideRoundDaoFactory.create(appModuleParam, provideDbProvider));
    this.provideFixtureDaoProvider = DoubleCheck.provider(AppModule_ProvideFixtureDaoFactory.create(appModuleParam, provideDbProvider));
    this.provideTableRowDaoProvider = DoubleCheck.provider(AppModule_ProvideTableRowDaoFactory.create(appModuleParam, provideDbProvider));
    this.provideCommandDaoProvider = DoubleCheck.provider(AppModule_ProvideCommandDaoFactory.create(appModuleParam, provideDbProvider));
    // Unmemoized like GlobalViewModel; its Application, executors and five DAO inputs are the
    // shared instances.
    this.mainActivityViewModelProvider = MainActivityViewModel_Factory.create(applicationProvider, appExecutorsProvider, provideAdDaoProvider, provideRoundDaoProvider, provideFixtureDaoProvider, provideTableRowDaoProvider, provideCommandDaoProvider);
    this.provideTableDaoProvider = DoubleCheck.provider(AppModule_ProvideTableDaoFactory.create(appModuleParam, provideDbProvider));
    this.tablesViewModelProvider = TablesViewModel_Factory.create(applicationProvider, provideTableDaoProvider);
    this.matchesViewModelProvider = MatchesViewModel_Factory.create(applicationProvider, appExecutorsProvider, provideFixtureDaoProvider, provideTableRowDaoProvider, provideCommandDaoProvider);
    // builder(7) sizes the map for the seven puts below; the casts fit each concrete view model
    // provider to the Provider<ViewModel> value type.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(7)
        .put(GlobalViewModel.class, (Provider) globalViewModelProvider)
        .put(ConfigViewModel.class, (Provider) configViewModelProvider)
        .put(AnalyticsViewModel.class, (Provider) analyticsViewModelProvider)
        .put(FCMViewModel.class, (Provider) fCMViewModelProvider)
        .put(MainActivityViewModel.class, (Provider) mainActivityViewModelProvider)
        .put(TablesViewModel.class, (Provider) tablesViewModelProvider)
        .put(MatchesViewModel.class, (Provider) matchesViewModelProvider)
        .build();
    // One ViewModelFactory for the whole component, handed to MainActivity and to both view-model
    // fragments.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  // Entry point after build: it only sets the application's activity injector.
  @Override
  public void inject(AndroidApplication application) {
    injectAndroidApplication(application);
  }

  // Returns the same instance it receives after setting its dispatching injector.
  private AndroidApplication injectAndroidApplication(AndroidApplication instance) {
    AndroidApplication_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  // Makes one subcomponent per MainActivity passed in; a null activity fails with
  // NullPointerException from Preconditions.checkNotNull before anything is built.
  private final class MainActivitySubcomponentFactory implements MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public MainActivityModule_ContributeMainActivity.MainActivitySubcomponent create(
        MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  // Holds one MainActivity and serves injection for it and its fragments, reading the parent's
  // singletons through DaggerAppComponent.this.
  private final class MainActivitySubcomponentImpl implements MainActivityModule_ContributeMainActivity.MainActivitySubcomponent {
    private final MainActivity mainActivity;

    private Provider<FragmentBuildersModule_ContributeEmptyFragment.EmptyFragmentSubcomponent.Factory> emptyFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributeSingleMatchesFragment.SingleMatchesFragmentSubcomponent.Factory> singleMatchesFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributeSingleTableFragment.SingleTableFragmentSubcomponent.Factory> singleTableFragmentSubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    private MainActivitySubcomponentImpl(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
      initialize(mainActivity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Four entries: MainActivity reuses the parent's factory provider, and the three fragment
      // classes use this subcomponent's providers, which the constructor assigns through
      // initialize before this can run.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider).put(EmptyFragment.class, (Provider) emptyFragmentSubcomponentFactoryProvider).put(SingleMatchesFragment.class, (Provider) singleMatchesFragmentSubcomponentFactoryProvider).put(SingleTableFragment.class, (Provider) singleTableFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A new fragment injector on each call; injectMainActivity calls this once per injection.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Not cached: each call makes a new UiPresenter bound to this activity.
     */
    private UiPresenter getUiPresenter() {
      return UiPresenter_Factory.newInstance(mainActivity);
    }

    /**
     * Creates a controller for this activity, then sets its presenter field before returning it.
     */
    private NavigationController getNavigationController() {
      return injectNavigationController(NavigationController_Factory.newInstance(mainActivity));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity mainActivity) {
      this.emptyFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeEmptyFragment.EmptyFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ContributeEmptyFragment.EmptyFragmentSubcomponent.Factory get(
            ) {
          return new EmptyFragmentSubcomponentFactory();
        }
      };
      this.singleMatchesFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeSingleMatchesFragment.SingleMatchesFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ContributeSingleMatchesFragment.SingleMatchesFragmentSubcomponent.Factory get(
            ) {
          return new SingleMatchesFragmentSubcomponentFactory();
        }
      };
      this.singleTableFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeSingleTableFragment.SingleTableFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ContributeSingleTableFragment.SingleTableFragmentSubcomponent.Factory get(
            ) {
          return new SingleTableFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private NavigationController injectNavigationController(NavigationController instance) {
      NavigationController_MembersInjector.injectPresenter(instance, getUiPresenter());
      return instance;
    }

    /**
     * Sets the fragment injector, then the shared ViewModelFactory and Screen, then a
     * NavigationController built with a fresh UiPresenter; repeated injection of the same activity
     * builds a new injector and controller each time.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectScreen(instance, DaggerAppComponent.this.screenProvider.get());
      MainActivity_MembersInjector.injectNavigationController(instance, getNavigationController());
      return instance;
    }

    /**
     * A null fragment is rejected with NullPointerException before any subcomponent is made.
     */
    private final class EmptyFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeEmptyFragment.EmptyFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributeEmptyFragment.EmptyFragmentSubcomponent create(
          EmptyFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new EmptyFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Injection does nothing: EmptyFragment receives no members.
     */
    private final class EmptyFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeEmptyFragment.EmptyFragmentSubcomponent {
      private EmptyFragmentSubcomponentImpl(EmptyFragment fragment) {
      }

      @Override
      public void inject(EmptyFragment fragment) {
      }
    }

    private final class SingleMatchesFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeSingleMatchesFragment.SingleMatchesFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributeSingleMatchesFragment.SingleMatchesFragmentSubcomponent create(
          SingleMatchesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SingleMatchesFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Sets only the component-wide ViewModelFactory on the fragment; the fragment argument to the
     * constructor is not kept.
     */
    private final class SingleMatchesFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSingleMatchesFragment.SingleMatchesFragmentSubcomponent {
      private SingleMatchesFragmentSubcomponentImpl(SingleMatchesFragment fragment) {
      }

      @Override
      public void inject(SingleMatchesFragment fragment) {
        injectSingleMatchesFragment(fragment);
      }

      private SingleMatchesFragment injectSingleMatchesFragment(SingleMatchesFragment instance) {
        SingleMatchesFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class SingleTableFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeSingleTableFragment.SingleTableFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributeSingleTableFragment.SingleTableFragmentSubcomponent create(
          SingleTableFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SingleTableFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Like the matches subcomponent, it sets only the shared ViewModelFactory on the fragment.
     */
    private final class SingleTableFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSingleTableFragment.SingleTableFragmentSubcomponent {
      private SingleTableFragmentSubcomponentImpl(SingleTableFragment fragment) {
      }

      @Override
      public void inject(SingleTableFragment fragment) {
        injectSingleTableFragment(fragment);
      }

      private SingleTableFragment injectSingleTableFragment(SingleTableFragment instance) {
        SingleTableFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  // Collects the single required input, the Application, before the component can be built.
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // Rejects null at once with NullPointerException and returns this so calls can be chained.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application was never called on this builder.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Uses a new AppModule on each build, so two built components share no singletons.
      return new DaggerAppComponent(new AppModule(), application);
    }
  }
}
