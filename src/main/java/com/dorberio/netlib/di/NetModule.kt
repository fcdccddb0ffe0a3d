/*
 * Supplies the networking and download objects for Dagger/Hilt injection, each scoped as a
 * singleton: the Retrofit2Manager from its getInstance, plus a VideoDownloader and a
 * FileDownloader.
 */
package com.dorberio.netlib.di

import android.content.Context

import com.dorberio.netlib.Retrofit2Manager
import com.dorberio.netlib.download.FileDownloader
import com.dorberio.netlib.download.VideoDownloader

import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@dagger.Module
class NetModule {

    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit2Manager {
        return Retrofit2Manager.getInstance()
    }

    @Provides
    @Singleton
    fun provideVideoDownloader(@ApplicationContext context: Context): VideoDownloader {

        return VideoDownloader(context)
    }

    @Provides
    @Singleton
    fun provideFileDownloader(@ApplicationContext context: Context): FileDownloader {

        return FileDownloader(context)
    }
}
