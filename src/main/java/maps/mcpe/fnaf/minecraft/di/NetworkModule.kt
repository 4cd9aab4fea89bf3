package maps.mcpe.fnaf.minecraft.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import maps.mcpe.fnaf.minecraft.data.api.AdMobAPI
import maps.mcpe.fnaf.minecraft.data.api.BannerAPI
import maps.mcpe.fnaf.minecraft.data.api.DevAPI
import maps.mcpe.fnaf.minecraft.data.api.InstallAPI
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Модуль сетевого взаимодействия.
 *
 * В этом модуле инициализируются инструменты для работы с сетью: ретрофит и API.
 *
 */
@Module
class NetworkModule {
    /**
     * Основной адрес для сервера; системное свойство server.url заменяет его
     */
    // базовый адрес
    private val BASE_URL: String = System.getProperty("server.url", "http://203.0.113.8/")

    /**
     * Подготовка ретрофита
     *
     * Настраивает основные параметры ретрофита - конвертер данных Gson
     * и адаптер вызовов RxJava2.
     *
     * @return - настроенный ретрофит с учетом выставленных настроек
     */
    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * Используется для получения объекта API рекламы
     *
     * @param retrofit - основной класс ретрофита
     *
     * @return - готовый объект API для работы в AdMob
     */
    @Provides
    @Singleton
    fun provideAdMobAPI(retrofit: Retrofit): AdMobAPI {
        return retrofit.create(AdMobAPI::class.java)
    }

    @Provides
    @Singleton
    fun provideBannerAPI(retrofit: Retrofit): BannerAPI {
        return retrofit.create(BannerAPI::class.java)
    }

    @Provides
    @Singleton
    fun provideInstallAPI(retrofit: Retrofit): InstallAPI {
        return retrofit.create(InstallAPI::class.java)
    }

    @Provides
    @Singleton
    fun provideDevAPI(retrofit: Retrofit): DevAPI {
        return retrofit.create(DevAPI::class.java)
    }
}
