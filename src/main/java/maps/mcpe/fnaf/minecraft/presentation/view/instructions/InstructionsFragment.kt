/*
 * Shows the instructions screen and wires its back and next buttons. onCreateView injects
 * dependencies and obtains the view model before onViewCreated sets the click handlers, because
 * those handlers read viewModel. Each click passes a callback to main.showInterstitial that
 * navigates back or forward and then calls main.reloadInterstitial.
 */
package maps.mcpe.fnaf.minecraft.presentation.view.instructions

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import javax.inject.Inject

import maps.mcpe.fnaf.minecraft.R
import maps.mcpe.fnaf.minecraft.presentation.appInjector
import maps.mcpe.fnaf.minecraft.presentation.main

class InstructionsFragment : Fragment() {

    private lateinit var viewModel: InstructionsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                       savedInstanceState: Bundle?): View? {
        // Injection must come before the next line, because it is what fills viewModelFactory.
        appInjector?.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(InstructionsViewModel::class.java)
        return inflater.inflate(R.layout.fragment_instructions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigation runs inside the callback given to showInterstitial, not directly on the
        // click, and the interstitial is reloaded only after back() or next() returns.
        view.findViewById<Button>(R.id.instructions_back).setOnClickListener { main.showInterstitial { viewModel.back(); main.reloadInterstitial() } }
        view.findViewById<Button>(R.id.instructions_next).setOnClickListener { main.showInterstitial { viewModel.next(); main.reloadInterstitial() } }
        main.updatePromo("instructions")
    }
}
