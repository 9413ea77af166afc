/*
 * Declares the application-wide singleton object graph: it combines the Android injection modules
 * with AppModule and MainActivityModule, and receives the Application through its builder before
 * injecting AndroidApplication.
 */
package com.zallario.fapi.copa.predictor.di;

import android.app.Application;

import com.zallario.fapi.copa.predictor.AndroidApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@dagger.Component(modules = {
        AndroidInjectionModule.class,
        AppModule.class,
        MainActivityModule.class,
        AndroidSupportInjectionModule.class
        })
public interface AppComponent {
    @Component.Builder
    interface Builder {
        /**
         * The Application bound here is what AppModule's providers receive to build the network
         * client, preferences and database.
         */
        @BindsInstance
        Builder application(Application app);

        AppComponent build();
    }

    void inject(AndroidApplication app);
}
