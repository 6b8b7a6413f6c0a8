package com.garreno.app

import android.app.Application
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.work.Configuration
import app.config.configsModule
import app.di.definitions.Lazies
import app.di2.RankingRepositoryModule
import app.di2.RankingViewModelModule
import app.di2.RulesRepositoryModule
import app.di2.RulesViewModelModule
import app.glide.GlideDefaults
import di.appModule
import di.storiesModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The application: starts Koin with the app's own modules, and configures WorkManager on demand
 * (the video post and story workers) and CameraX (the stories camera) with its Camera2 backend.
 */
class App : Application(), Configuration.Provider, CameraXConfig.Provider {
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun getCameraXConfig(): CameraXConfig = Camera2Config.defaultConfig()

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            modules(
                Lazies.lazy12, Lazies.lazy13, Lazies.lazy14, Lazies.lazy15, Lazies.lazy16, Lazies.lazy17, Lazies.lazy18,
                GlideDefaults.memoized, appModule, storiesModule,
                RankingRepositoryModule, RankingViewModelModule, RulesRepositoryModule, RulesViewModelModule,
                configsModule
            )
        }
    }
}
