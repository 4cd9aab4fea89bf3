/*
 * Shows the finish screen and wires its buttons once developer data arrives. onCreateView injects
 * dependencies, gets a FinishViewModel and observes its devData LiveData, then inflates the
 * layout. onViewCreated asks MainActivity to update its promo for this screen. Each emitted Data
 * goes through updateDevData, which acts only on SUCCESS. On SUCCESS it sets the apps button to
 * open the data's url and the like button to show a RateDialog.
 */
package maps.mcpe.fnaf.minecraft.presentation.view.finish

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import javax.inject.Inject
import maps.mcpe.fnaf.minecraft.R
import maps.mcpe.fnaf.minecraft.data.entity.DevData
import maps.mcpe.fnaf.minecraft.presentation.Data
import maps.mcpe.fnaf.minecraft.presentation.DataState
import maps.mcpe.fnaf.minecraft.presentation.appInjector
import maps.mcpe.fnaf.minecraft.presentation.main
import maps.mcpe.fnaf.minecraft.presentation.observe
import maps.mcpe.fnaf.minecraft.presentation.view.RateDialog
import maps.mcpe.fnaf.minecraft.presentation.view.Screens

class FinishFragment : Fragment() {

    private lateinit var viewModel: FinishViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection must come first, because the lateinit viewModelFactory read on the next line
        // throws if it has not been set.
        appInjector?.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FinishViewModel::class.java)
        // Observation starts before the view is inflated, so an early value can reach
        // updateDevData while view is still null.
        observe(viewModel.devData) { this.updateDevData(it) }

        return inflater.inflate(R.layout.fragment_finish, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        main.updatePromo(Screens.finish)
    }

    fun updateDevData(devData: Data<DevData>?) {
        // A null emission is ignored, as are LOADING and ERROR states, which leave the buttons
        // unchanged.
        if (devData == null) return
        when (devData.dataState) {
            DataState.LOADING -> Unit
            DataState.SUCCESS -> {
                // Listeners are set only when both the data and the fragment's view are non-null.
                // Otherwise the value is dropped without effect.
                devData.data?.let { data ->
                    view?.let { view ->
                        view.findViewById<Button>(R.id.finish_apps)
                                .setOnClickListener {
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.url)))
                                }
                        view.findViewById<Button>(R.id.finish_like)
                                .setOnClickListener { RateDialog(main, data).show() }
                    }
                }
            }
            DataState.ERROR -> {

            }
        }
    }
}
