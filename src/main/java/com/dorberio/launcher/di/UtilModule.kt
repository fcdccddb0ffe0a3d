/*
 * Dagger module that supplies a single Gson instance and an ACache bound to the application
 * context, both singleton-scoped so injected users share them.
 */
package com.dorberio.launcher.di

import android.content.Context

import com.example.utils.ACache
import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class UtilModule {
    @Provides
    @Singleton
    fun provideGson(): Gson {
        return Gson()
    }

    @Provides
    @Singleton
    fun provideAcache(@ApplicationContext context: Context): ACache {
        val aCache: ACache = ACache.get(context)
        return aCache
    }

}
