/*
 * Shows the screenshots screen and sends its two buttons to ScreenshotsViewModel. onCreateView
 * injects the factory and gets the view model before inflating, so both exist when onViewCreated
 * wires the listeners. Each click hands a callback to main.showInterstitial. That callback moves
 * the router and then calls main.reloadInterstitial. The screen also reports itself to
 * main.updatePromo under the key "screenshots".
 */
package maps.mcpe.fnaf.minecraft.presentation.view.screenshots

import android.os.Bundle
import android.support.v4.app.Fragment
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import javax.inject.Inject

import maps.mcpe.fnaf.minecraft.R
import maps.mcpe.fnaf.minecraft.presentation.appInjector
import maps.mcpe.fnaf.minecraft.presentation.main

class ScreenshotsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ScreenshotsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection must come first because the factory read next is a lateinit field that is set
        // only here; if appInjector is null, that read throws.
        appInjector?.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(ScreenshotsViewModel::class.java)
        return inflater.inflate(R.layout.fragment_screenshots, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.screenshots_next).setOnClickListener {
            // Navigation happens only when showInterstitial runs this callback, and the reload
            // follows the move to the next screen.
            main.showInterstitial {
                viewModel.next()
                main.reloadInterstitial()
            }
        }
        view.findViewById<Button>(R.id.screenshots_back).setOnClickListener {
            main.showInterstitial {
                viewModel.back()
                main.reloadInterstitial()
            }
        }

        main.updatePromo("screenshots")
    }
}
