package maps.mcpe.fnaf.minecraft.di

import dagger.Component
import maps.mcpe.fnaf.minecraft.presentation.MainActivity
import maps.mcpe.fnaf.minecraft.presentation.view.finish.FinishFragment
import maps.mcpe.fnaf.minecraft.presentation.view.install.InstallFragment
import maps.mcpe.fnaf.minecraft.presentation.view.instructions.InstructionsFragment
import maps.mcpe.fnaf.minecraft.presentation.view.promobanner.PromoBannerFragment
import maps.mcpe.fnaf.minecraft.presentation.view.screenshots.ScreenshotsFragment
import maps.mcpe.fnaf.minecraft.presentation.view.start.StartFragment
import javax.inject.Singleton

/**
 * Основной компонент приложения.
 *
 * Компонент для того, чтобы даггер связал все аннотации в коде и
 * получилось что-то работающее в итоге.
 *
 */
@Component(modules = [AppModule::class, NetworkModule::class, NavigationModule::class, ViewModelModule::class])
@Singleton
interface AppComponent {
    /**
     * Метод, который внедряет зависимости из модулей компонента в указанный класс.
     *
     * Что бы даггер что-то связал в коде, нужны точки входа. Для этого используется метод
     * inject
     *
     * @param mainActivity - класс, где происходит связывание через аннотации Inject в коде
     */
    fun inject(mainActivity: MainActivity)

    // install
    fun inject(installFragment: InstallFragment)

    // start
    fun inject(startFragment: StartFragment)

    // promobanner
    fun inject(promoBannerFragment: PromoBannerFragment)

    // screenshots
    fun inject(screenshotsFragment: ScreenshotsFragment)

    // instructions
    fun inject(instructionsFragment: InstructionsFragment)

    // finish
    fun inject(finishFragment: FinishFragment)
}
