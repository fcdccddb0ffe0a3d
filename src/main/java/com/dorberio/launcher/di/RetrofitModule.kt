/*
 * Dagger module that builds the new and old launcher API service interfaces from the shared
 * Retrofit2Manager, each singleton-scoped so every injection point receives the same instance.
 */
package com.dorberio.launcher.di

import com.example.utils.net.api.LauncherApis
import com.dorberio.launcher.NewLauncherApis
import com.dorberio.netlib.Retrofit2Manager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RetrofitModule {
    //新的API
    @Provides
    @Singleton
    fun provideNewApis(manager: Retrofit2Manager): NewLauncherApis {
        return manager.create(NewLauncherApis::class.java)
    }

    //老的API
    @Provides
    @Singleton
    fun provideOldApis(manager: Retrofit2Manager): LauncherApis {
        return manager.create(LauncherApis::class.java)
    }
}
