/*
 * Maps each screen to a fresh fragment instance. Every method ignores its data argument and builds
 * a new fragment with no arguments, and default returns the same kind of fragment as start.
 */
package maps.mcpe.fnaf.minecraft.presentation.view

import android.support.v4.app.Fragment
import maps.mcpe.fnaf.minecraft.presentation.view.finish.FinishFragment
import maps.mcpe.fnaf.minecraft.presentation.view.install.InstallFragment
import maps.mcpe.fnaf.minecraft.presentation.view.instructions.InstructionsFragment
import maps.mcpe.fnaf.minecraft.presentation.view.screenshots.ScreenshotsFragment
import maps.mcpe.fnaf.minecraft.presentation.view.start.StartFragment

class FragmentFactory {

    /**
     * The explicit Fragment return type widens StartFragment, so callers get a plain Fragment.
     */
    fun default(data: Any?): Fragment = start(data)
    fun start(data: Any?) = StartFragment()
    fun screenshots(data: Any?) = ScreenshotsFragment()
    fun instructions(data: Any?) = InstructionsFragment()
    fun install(data: Any?) = InstallFragment()
    fun finish(data: Any?) = FinishFragment()
}
