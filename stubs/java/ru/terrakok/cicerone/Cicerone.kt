// Stand-in for the Cicerone navigation library (ru.terrakok.cicerone, the version with string
// screen keys), which no registry here serves. Only what the app calls is written: a router whose
// commands wait in a buffer until a navigator is set, and the fragment navigator in android/.
package ru.terrakok.cicerone

/**
 * Holds one router and the navigator holder that feeds its commands to the screen.
 */
class Cicerone<T> private constructor(val router: T, val navigatorHolder: NavigatorHolder) {
    companion object {
        @JvmStatic
        fun create(): Cicerone<Router> = Router().let { Cicerone(it, it.commandBuffer) }
    }
}

/**
 * A navigation step given by the router.
 */
sealed class Command {
    class Forward(val screenKey: String, val data: Any?) : Command()
    class NewRoot(val screenKey: String, val data: Any?) : Command()
    object Back : Command()
}

/**
 * Carries commands out on the screen.
 */
interface Navigator {
    fun applyCommand(command: Command)
}

interface NavigatorHolder {
    fun setNavigator(navigator: Navigator)
    fun removeNavigator()
}

/**
 * Commands given while no navigator is set wait, in order, for the next one.
 */
class CommandBuffer : NavigatorHolder {
    private var navigator: Navigator? = null
    private val pending = ArrayList<Command>()

    override fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
        while (pending.isNotEmpty()) navigator.applyCommand(pending.removeAt(0))
    }

    override fun removeNavigator() {
        navigator = null
    }

    fun execute(command: Command) {
        navigator?.applyCommand(command) ?: pending.add(command)
    }
}

class Router {
    val commandBuffer = CommandBuffer()

    /**
     * Opens the screen on top of the current one.
     */
    fun navigateTo(screenKey: String, data: Any? = null) =
            commandBuffer.execute(Command.Forward(screenKey, data))

    /**
     * Drops every open screen and opens this one as the root.
     */
    fun newRootScreen(screenKey: String, data: Any? = null) =
            commandBuffer.execute(Command.NewRoot(screenKey, data))

    /**
     * Goes back one screen, or leaves at the root.
     */
    fun exit() = commandBuffer.execute(Command.Back)
}
