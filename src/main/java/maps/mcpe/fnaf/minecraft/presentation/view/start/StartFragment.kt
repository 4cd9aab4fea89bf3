/*
 * Shows the start screen and routes its buttons to StartViewModel through the same steps as the
 * screenshots screen. The view model is obtained in onCreateView after injection. The listeners
 * are attached in onViewCreated. Each click goes through main.showInterstitial, whose callback
 * navigates and then calls main.reloadInterstitial. The screen registers with main.updatePromo as
 * "start".
 */
package maps.mcpe.fnaf.minecraft.presentation.view.start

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

class StartFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: StartViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This must run before viewModelFactory is read on the next line; a null appInjector
        // leaves the lateinit factory unset and the read throws.
        appInjector?.inject(this)
        // Scoping to this fragment reuses the same view model when the fragment's view is
        // recreated.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(StartViewModel::class.java)
        return inflater.inflate(R.layout.fragment_start, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.start_next).setOnClickListener {
            main.showInterstitial {
                viewModel.next()
                main.reloadInterstitial()
            }
        }
        view.findViewById<Button>(R.id.start_instructions).setOnClickListener {
            main.showInterstitial {
                viewModel.instructions()
                main.reloadInterstitial()
            }
        }
        main.updatePromo("start")
    }

}
