/*
 * Builds the Dagger component once on startup and keeps it in injector for other code to read.
 */
package maps.mcpe.fnaf.minecraft.presentation

import android.app.Application
import maps.mcpe.fnaf.minecraft.di.AppComponent
import maps.mcpe.fnaf.minecraft.di.AppModule
import maps.mcpe.fnaf.minecraft.di.DaggerAppComponent

class App : Application() {

    lateinit var injector: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        injector = DaggerAppComponent.builder().appModule(AppModule(this)).build()
    }

}
