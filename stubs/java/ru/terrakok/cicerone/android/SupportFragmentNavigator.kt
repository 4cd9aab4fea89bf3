// Stand-in for the Cicerone navigation library's fragment navigator (see ../Cicerone.kt).
package ru.terrakok.cicerone.android

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import ru.terrakok.cicerone.Command
import ru.terrakok.cicerone.Navigator

/**
 * Shows each screen as a fragment in the container: forward replaces it and adds to the back
 * stack, a new root clears the back stack first, back pops it or calls exit at the root.
 */
abstract class SupportFragmentNavigator(private val fragmentManager: FragmentManager,
                                        private val containerId: Int) : Navigator {

    override fun applyCommand(command: Command) {
        when (command) {
            is Command.Forward -> fragmentManager.beginTransaction()
                    .replace(containerId, createFragment(command.screenKey, command.data))
                    .addToBackStack(command.screenKey)
                    .commit()
            is Command.NewRoot -> {
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                fragmentManager.beginTransaction()
                        .replace(containerId, createFragment(command.screenKey, command.data))
                        .commit()
            }
            Command.Back -> {
                fragmentManager.executePendingTransactions()
                if (fragmentManager.backStackEntryCount > 0) fragmentManager.popBackStack() else exit()
            }
        }
    }

    abstract fun createFragment(screenKey: String?, data: Any?): Fragment

    abstract fun showSystemMessage(message: String?)

    abstract fun exit()
}
