/*
 * Maps the instructions screen's two actions onto the Cicerone router: forward to the "install"
 * screen key, or exit.
 */
package maps.mcpe.fnaf.minecraft.presentation.view.instructions

import javax.inject.Inject

import maps.mcpe.fnaf.minecraft.presentation.view.ViewModelImpl

import ru.terrakok.cicerone.Router

class InstructionsViewModel @Inject constructor(val router: Router)
    : ViewModelImpl() {

    fun next() {
        router.navigateTo("install")
    }

    fun back() {
        router.exit()
    }
}
