package maps.mcpe.fnaf.minecraft.di

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import maps.mcpe.fnaf.minecraft.presentation.MainViewModel
import maps.mcpe.fnaf.minecraft.presentation.ViewModelFactory
import maps.mcpe.fnaf.minecraft.presentation.ViewModelKey
import maps.mcpe.fnaf.minecraft.presentation.view.finish.FinishViewModel
import maps.mcpe.fnaf.minecraft.presentation.view.install.InstallViewModel
import maps.mcpe.fnaf.minecraft.presentation.view.instructions.InstructionsViewModel
import maps.mcpe.fnaf.minecraft.presentation.view.promobanner.PromoBannerViewModel
import maps.mcpe.fnaf.minecraft.presentation.view.screenshots.ScreenshotsViewModel
import maps.mcpe.fnaf.minecraft.presentation.view.start.StartViewModel

/**
 * Основной модуль для ViewModel
 *
 * Объявление для даггера основных данных. Аннотации, без которых ничего не соедется и
 * все развалится.
 */
@Module
abstract class ViewModelModule {
    /**
     * основной компонент viewModel
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * viewModel для главной activity
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    internal abstract fun mainViewModel(viewModel: MainViewModel): ViewModel

    /**
     * viewModel для стартового экрана
     */
    @Binds
    @IntoMap
    @ViewModelKey(StartViewModel::class)
    internal abstract fun startViewModel(viewModel: StartViewModel): ViewModel

    /**
     * viewModel для экрана установки
     */
    @Binds
    @IntoMap
    @ViewModelKey(InstallViewModel::class)
    internal abstract fun installViewModel(viewModel: InstallViewModel): ViewModel

    /**
     * viewModel для экрана рекламного баннера
     */
    @Binds
    @IntoMap
    @ViewModelKey(PromoBannerViewModel::class)
    internal abstract fun promoBannerViewModel(viewModel: PromoBannerViewModel): ViewModel

    /**
     * viewModel для экрана скриншотов
     */
    @Binds
    @IntoMap
    @ViewModelKey(ScreenshotsViewModel::class)
    internal abstract fun screenshotsViewModel(viewModel: ScreenshotsViewModel): ViewModel

    /**
     * viewModel для экрана с инструкцями
     */
    @Binds
    @IntoMap
    @ViewModelKey(InstructionsViewModel::class)
    internal abstract fun instructionsViewModel(viewModel: InstructionsViewModel): ViewModel

    /**
     * viewModel для финального экрана
     */
    @Binds
    @IntoMap
    @ViewModelKey(FinishViewModel::class)
    internal abstract fun finishViewModel(viewModel: FinishViewModel): ViewModel
}
