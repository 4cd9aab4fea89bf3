package maps.mcpe.fnaf.minecraft.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

/**
 * Модуль навигации.
 *
 * Используется для связывания объектов навигации и их инициализации. В общем, отсюда
 * все готовые классы для навигации
 *
 */
@Module
class NavigationModule {
    /**
     * Возвращает объект навигации для приложения
     */
    @Provides
    @Singleton
    fun provideCicerone(): Cicerone<Router> = Cicerone.create()

    /**
     * Возвращает держатель навигатора из объекта навигации
     */
    @Provides
    @Singleton
    fun provideNavigationHolder(cicerone: Cicerone<Router>): NavigatorHolder = cicerone.navigatorHolder

    /**
     * Возвращает роутер из объекта навигации
     */
    @Provides
    @Singleton
    fun provideRouter(cicerone: Cicerone<Router>): Router = cicerone.router
}
