package maps.mcpe.fnaf.minecraft.di

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Singleton

/**
 * Модуль приложения.
 *
 * Модуль, где объявляются зависимости. Они потом будут подставлены там, где нужно.
 *
 */
@Module
class AppModule(
        /**
         * приложение для контекста
         */
        val application: Application) {
    /**
     * Возвращает контекст
     */
    @Singleton
    @Provides
    fun provideAppContext(): Context = application.applicationContext

    /**
     * Возвращает каталог файлов приложения
     */
    @Singleton
    @Provides
    fun provideFilesDir(): File = application.filesDir
}
