package com.zenderel.scanner.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object ApplicationModule {
    
    /**
     * Binds the application context as a plain Context, so it can be injected without a qualifier.
     */
    @Provides
    @Singleton
    fun provideApplicationContext(@ApplicationContext context: Context): Context {
        return context
    }
}
