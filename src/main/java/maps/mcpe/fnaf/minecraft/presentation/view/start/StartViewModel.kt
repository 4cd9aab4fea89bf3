/*
 * Maps the start screen's buttons to Router navigation: next goes to the "screenshots" key and
 * instructions goes to the "instructions" key. The navigator attached to the router must resolve
 * both keys.
 */
package maps.mcpe.fnaf.minecraft.presentation.view.start

import javax.inject.Inject

import maps.mcpe.fnaf.minecraft.domain.BannersUseCase
import maps.mcpe.fnaf.minecraft.presentation.view.ViewModelImpl

import ru.terrakok.cicerone.Router

class StartViewModel @Inject constructor(private val bannersUseCase: BannersUseCase,
                                         val router: Router): ViewModelImpl() {

    fun next() {
        router.navigateTo("screenshots")
    }

    fun instructions() {
        router.navigateTo("instructions")
    }

}
