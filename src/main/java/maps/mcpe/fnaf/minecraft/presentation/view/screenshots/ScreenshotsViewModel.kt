/*
 * Turns the screenshots screen's button actions into Router commands: next goes forward to the
 * screen keyed "install", and back exits the current screen.
 */
package maps.mcpe.fnaf.minecraft.presentation.view.screenshots

import javax.inject.Inject

import maps.mcpe.fnaf.minecraft.domain.BannersUseCase
import maps.mcpe.fnaf.minecraft.presentation.view.ViewModelImpl

import ru.terrakok.cicerone.Router

class ScreenshotsViewModel
@Inject constructor(
        private val bannersUseCase: BannersUseCase,
        val router: Router)
    : ViewModelImpl() {

    fun next() {
        router.navigateTo("install")
    }

    fun back() {
        router.exit()
    }

}
