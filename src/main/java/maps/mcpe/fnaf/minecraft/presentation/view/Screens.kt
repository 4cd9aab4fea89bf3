/*
 * Holds string keys naming the five screens, such as the one FinishFragment passes to updatePromo.
 */
package maps.mcpe.fnaf.minecraft.presentation.view

object Screens {

    const val start = "start"
    const val screenshots = "screenshots"
    const val instructions = "instructions"
    const val install = "install"
    const val finish = "finish"
}
